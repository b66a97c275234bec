/*
 * Carries a bare int as its payload, which reads zero until setInfo is called.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class ScribeResponse extends BaseResponse implements Serializable {
    private int Info;

    public int getInfo() {
        return Info;
    }

    public void setInfo(int info) {
        Info = info;
    }
}
