// Plain stand-in: keeps the group event and message listeners of this process and hands them what the room manager sends.
package com.tencent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    private TIMGroupEventListener groupEventListener;
    private final List<TIMMessageListener> messageListeners = new ArrayList<TIMMessageListener>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setGroupEventListener(TIMGroupEventListener listener) {
        groupEventListener = listener;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** 把群提示交给群事件监听者 */
    public void notifyGroupTips(TIMGroupTipsElem elem) {
        if (groupEventListener != null) {
            groupEventListener.onGroupTipsEvent(elem);
        }
    }

    /** 把一条新消息交给本进程中所有的消息监听者 */
    public void notifyNewMessage(TIMMessage msg) {
        // Every listener gets the message whatever earlier ones return, where in TIM a true return
        // stops later listeners from getting it.
        for (TIMMessageListener listener : new ArrayList<TIMMessageListener>(messageListeners)) {
            listener.onNewMessages(Collections.singletonList(msg));
        }
    }
}
