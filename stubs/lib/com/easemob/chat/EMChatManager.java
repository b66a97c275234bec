// Plain stand-in: login and sending succeed; sent messages are kept; no message arrives.
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();
    private final Map<String, EMMessage> messages = new HashMap<String, EMMessage>();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    /**
     * onSuccess is called at once on the calling thread, whatever the credentials, whereas Easemob
     * logs in asynchronously and calls back from its own thread.
     */
    public void login(String userName, String password, EMCallBack callBack) {
        callBack.onSuccess();
    }

    public EMChatRoom getChatRoom(String roomId) {
        return new EMChatRoom();
    }

    public String getNewMessageBroadcastAction() {
        return "easemob.newmsg";
    }

    public String getAckMessageBroadcastAction() {
        return "easemob.ackmsg";
    }

    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public synchronized EMMessage getMessage(String msgId) {
        return messages.get(msgId);
    }

    public void sendMessage(EMMessage message, EMCallBack callBack) {
        synchronized (this) {
            messages.put(message.getMsgId(), message);
        }
        callBack.onSuccess();
    }
}
