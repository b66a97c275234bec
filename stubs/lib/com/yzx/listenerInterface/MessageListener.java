// Plain stand-in: UCS message callbacks.
package com.yzx.listenerInterface;

import com.reason.UcsReason;
import com.yzx.tcp.packet.UcsMessage;

import java.util.ArrayList;

public interface MessageListener {
    void onReceiveUcsMessage(UcsReason reason, UcsMessage message);

    void onSendFileProgress(int progress);

    void onSendUcsMessage(UcsReason reason, UcsMessage message);

    void onDownloadAttachedProgress(String msgId, String filePath, int progress, int totalSize);

    void onUserState(ArrayList users);
}
