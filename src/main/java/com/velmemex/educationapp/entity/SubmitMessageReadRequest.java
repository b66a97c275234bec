/*
 * Carries a token, a message id and an int Type. No allowed values for Type are defined here, and
 * both ints default to 0.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class SubmitMessageReadRequest implements Serializable {
    private String Token;
    private int MessageId;
    private int Type;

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

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
