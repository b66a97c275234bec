/*
 * Base that several reply classes extend: a numeric result code, a boolean flag and a message,
 * each with a plain getter and setter.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    /**
     * Defaults to 0, with Msg false, until set.
     */
    private int ResultCode;
    private boolean Msg;
    private String Message;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public boolean isMsg() {
        return Msg;
    }

    public void setMsg(boolean msg) {
        Msg = msg;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
