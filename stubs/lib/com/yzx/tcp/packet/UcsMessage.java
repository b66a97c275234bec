// Plain stand-in: a UCS message.
package com.yzx.tcp.packet;

public class UcsMessage {

    public String toJSON() {
        return "{}";
    }
}
