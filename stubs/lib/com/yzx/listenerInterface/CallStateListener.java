// Plain stand-in: UCS call callbacks.
package com.yzx.listenerInterface;

import com.reason.UcsReason;

public interface CallStateListener {
    void onAlerting(String callId);

    void onAnswer(String callId);

    void onCallBackSuccess();

    void onDTMF(int id);

    void onDialFailed(String callId, UcsReason reason);

    void onHangUp(String callId, UcsReason reason);

    void onIncomingCall(String callId, String caller, String callee, String publicNumber, String userData);

    void onNetWorkState(int state);

    void onCameraCapture(String imagePath);
}
