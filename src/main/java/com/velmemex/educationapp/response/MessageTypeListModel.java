/*
 * Holds one MessageListModel per message type and is the payload of MessagesInfoResponse. The list
 * is null until setMessages is called.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class MessageTypeListModel implements Serializable {
    /**
     * 消息列表
     */
    private List<MessageListModel> Messages;

    public List<MessageListModel> getMessages() {
        return Messages;
    }

    public void setMessages(List<MessageListModel> messages) {
        Messages = messages;
    }
}
