/*
 * Response whose Info is a primitive int, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class SubmitMessageResponse extends BaseModel implements Serializable {
    /**
     * Zero until set.
     */
    private int Info;

    public int getInfo() {
        return Info;
    }

    public void setInfo(int info) {
        Info = info;
    }
}
