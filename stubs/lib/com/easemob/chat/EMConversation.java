// Plain stand-in: the messages of one conversation.
package com.easemob.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMConversation {

    private final Map<String, EMMessage> messages = new LinkedHashMap<String, EMMessage>();

    public void addMessage(EMMessage message) {
        messages.put(message.getMsgId(), message);
    }

    public EMMessage getMessage(String msgId) {
        return messages.get(msgId);
    }
}
