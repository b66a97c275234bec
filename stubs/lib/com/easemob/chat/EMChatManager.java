// Plain stand-in: login succeeds; a sent message is kept and reaches this process's receivers as the new-message and ack broadcasts.
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;

import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();
    private final Map<String, EMMessage> messages = new HashMap<String, EMMessage>();
    private String currentUser = "";

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void login(String userName, String password, EMCallBack callBack) {
        currentUser = userName;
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
        Context context = application();
        context.sendOrderedBroadcast(new Intent(getNewMessageBroadcastAction())
                .putExtra("msgid", message.getMsgId()).putExtra("from", currentUser), null);
        context.sendOrderedBroadcast(new Intent(getAckMessageBroadcastAction())
                .putExtra("msgid", message.getMsgId()).putExtra("from", message.getTo()), null);
    }

    /** 接口不传Context，广播用本进程的Application发出 */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
