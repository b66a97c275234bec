// Plain stand-in: UCS messages; receives nothing, so no callback follows.
package com.yzx.api;

import com.yzx.listenerInterface.MessageListener;

public class UCSMessage {

    public static void addMessageListener(MessageListener listener) {
    }

    public static void addMessageType(int type) {
    }
}
