/*
 * Response envelope whose payload is a single int, which defaults to 0 if never set.
 */
package com.velmemex.educationapp.response;

public class IntegerResponse extends BaseResponse {
    private int Info;

    public int getInfo() {
        return Info;
    }

    public void setInfo(int Info) {
        this.Info = Info;
    }
}
