/*
 * Standalone reply with the same Msg, Message and ResultCode fields as BaseResponse but not
 * extending it, so it cannot be passed where a BaseResponse is expected; its Info is a plain
 * String.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class EnOrExVideoResponse implements Serializable {
    private boolean Msg;
    private String Message;
    private int ResultCode;
    private String Info;

    public boolean isMsg() {
        return Msg;
    }

    /**
     * Setters reuse the field names as parameter names, so each one assigns through this.
     */
    public void setMsg(boolean Msg) {
        this.Msg = Msg;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }
}
