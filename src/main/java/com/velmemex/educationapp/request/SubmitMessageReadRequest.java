/*
 * Serializable request tying a user and a message together by int ids, along with an int Type.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class SubmitMessageReadRequest implements Serializable {
    private int UserId;
    private int MessageId;
    /**
     * Type has no range check here; left unset it is sent as 0, like the two ids.
     */
    private int Type;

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

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
