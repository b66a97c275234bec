// Plain stand-in: a chat message (id, type, body).
package com.easemob.chat;

import java.util.UUID;

public class EMMessage {

    public enum Type {
        TXT
    }

    public enum ChatType {
        GroupChat
    }

    public boolean isDelivered;

    private final String msgId = UUID.randomUUID().toString();
    private TextMessageBody body;

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage();
    }

    public String getMsgId() {
        return msgId;
    }

    public void setChatType(ChatType chatType) {
    }

    public void addBody(TextMessageBody body) {
        this.body = body;
    }

    public TextMessageBody getBody() {
        return body;
    }

    /**
     * The recipient is ignored here, whereas Easemob stores it as the message's receiver.
     */
    public void setReceipt(String to) {
    }
}
