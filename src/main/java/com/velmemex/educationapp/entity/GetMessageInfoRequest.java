/*
 * Request body for the details of one message, keyed by message id and session token.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GetMessageInfoRequest implements Serializable {
    private String Token;
    /**
     * Defaults to 0 if never assigned.
     */
    private int MessageId;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getMessageId() {
        return MessageId;
    }

    public void setMessageId(int messageId) {
        MessageId = messageId;
    }
}
