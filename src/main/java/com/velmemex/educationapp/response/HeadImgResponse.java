/*
 * Response carrying a single String in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class HeadImgResponse extends BaseModel implements Serializable{
    /**
     * Null until setInfo runs.
     */
    private String Info;

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }
}
