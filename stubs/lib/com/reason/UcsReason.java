// Plain stand-in: the reason code and message of a UCS callback.
package com.reason;

public class UcsReason {

    private int reason;
    private String msg = "";

    public int getReason() {
        return reason;
    }

    public String getMsg() {
        return msg;
    }
}
