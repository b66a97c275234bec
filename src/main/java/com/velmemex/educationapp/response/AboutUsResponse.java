/*
 * Adds an AboutUsInfoModel payload, Info, to the code, flag and message inherited from
 * BaseResponse.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class AboutUsResponse extends BaseResponse implements Serializable {
    private AboutUsInfoModel Info;

    public AboutUsInfoModel getInfo() {
        return Info;
    }

    public void setInfo(AboutUsInfoModel info) {
        Info = info;
    }
}
