/*
 * Groups the messages of one type: a type code, an unread count, a next-page flag and the messages
 * for the current page. MessageTypeListModel holds a list of these.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class MessageListModel implements Serializable {
    /**
     * 类型
     */
    private int Type;
    /**
     * 未读消息数量
     */
    private int NotReadCount;
    /**
     * 是否有下一页
     */
    private boolean HasNextPage;
    /**
     * 消息列表
     */
    private List<MessageInfoModel> MessageList;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getNotReadCount() {
        return NotReadCount;
    }

    public void setNotReadCount(int notReadCount) {
        NotReadCount = notReadCount;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so callers should check before
     * iterating.
     */
    public List<MessageInfoModel> getMessageList() {
        return MessageList;
    }

    public void setMessageList(List<MessageInfoModel> messageList) {
        MessageList = messageList;
    }
}
