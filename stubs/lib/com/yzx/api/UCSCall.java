// Plain stand-in: UCS calls; places no call, so no callback follows.
package com.yzx.api;

import com.yzx.listenerInterface.CallStateListener;

public class UCSCall {

    public static void addCallStateListener(CallStateListener listener) {
    }
}
