/*
 * Extends BaseResponse and adds a ScanClassMessageModel as the payload.
 */
package com.velmemex.educationapp.response;

public class ScanClassMessageResponse extends BaseResponse{
    private ScanClassMessageModel Info;

    public ScanClassMessageModel getInfo() {
        return Info;
    }

    public void setInfo(ScanClassMessageModel info) {
        Info = info;
    }
}
