// Plain stand-in: UCS connection callbacks.
package com.yzx.listenerInterface;

import com.reason.UcsReason;

public interface ConnectionListener {
    void onConnectionFailed(UcsReason reason);

    void onConnectionSuccessful();
}
