/*
 * Serializable model of one message: an int id, title, content, date string, read flag and an int
 * ConfirmType.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class MessageInfoModel implements Serializable {
    private int MessageId;
    private String Title;
    private String Content;
    private String Date;
    /**
     * HasRead starts false and changes only through setHasRead; this class reports nothing
     * anywhere when it flips.
     */
    private boolean HasRead;
    /**
     * ConfirmType is an int with no range check; it reads 0 if never set.
     */
    private int ConfirmType;

    public int getMessageId() {
        return MessageId;
    }

    public void setMessageId(int messageId) {
        MessageId = messageId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public boolean isHasRead() {
        return HasRead;
    }

    public void setHasRead(boolean hasRead) {
        HasRead = hasRead;
    }

    public int getConfirmType() {
        return ConfirmType;
    }

    public void setConfirmType(int confirmType) {
        ConfirmType = confirmType;
    }
}
