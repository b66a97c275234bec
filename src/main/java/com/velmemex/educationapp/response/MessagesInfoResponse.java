/*
 * Extends BaseResponse and adds a MessageTypeListModel, which holds messages grouped by type, as
 * the payload.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class MessagesInfoResponse extends BaseResponse implements Serializable{
    private MessageTypeListModel Info;

    public MessageTypeListModel getInfo() {
        return Info;
    }

    public void setInfo(MessageTypeListModel info) {
        Info = info;
    }
}
