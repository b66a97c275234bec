// Plain stand-in: UCS connection service; connects nowhere, so no callback follows.
package com.yzx.api;

import android.content.Context;

import com.yzx.listenerInterface.ConnectionListener;

public class UCSService {

    public static void addConnectionListener(ConnectionListener listener) {
    }

    public static void initAction(Context context) {
    }

    public static void init(Context context, boolean tcp) {
    }
}
