/*
 * Serializable request identifying one message for one user by int ids; either id reads 0 if its
 * setter is never called.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class GetMessageInfoRequest implements Serializable {
    private int UserId;
    private int MessageId;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getMessageId() {
        return MessageId;
    }

    public void setMessageId(int messageId) {
        MessageId = messageId;
    }
}
