/*
 * Extends BaseResponse and adds a WareListModel as the payload.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class WareResponse extends BaseResponse implements Serializable {
    private WareListModel Info;

    public WareListModel getInfo() {
        return Info;
    }

    public void setInfo(WareListModel info) {
        Info = info;
    }
}
