/*
 * Data holder with a boolean result flag and a message text; unlike BaseResponse it has no result
 * code.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class BaseModel implements Serializable {
    private boolean Msg;
    private String Message;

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
