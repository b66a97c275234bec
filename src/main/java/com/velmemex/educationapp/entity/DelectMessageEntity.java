/*
 * Request body for deleting one message, identified by its id along with the session token.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class DelectMessageEntity implements Serializable {
    /**
     * Primitive int, so a missing id is sent as 0.
     */
    private int MessageId;
    private String Token;

    public int getMessageId() {
        return MessageId;
    }

    public void setMessageId(int messageId) {
        MessageId = messageId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
