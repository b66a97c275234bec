/*
 * Response whose Info is a primitive int, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class LiveSubmitLiveResponse extends  BaseModel implements Serializable {
    /**
     * Defaults to 0 when it is never set.
     */
    private int Info;

    public int getInfo() {
        return Info;
    }

    public void setInfo(int info) {
        Info = info;
    }
}
