/*
 * Mutable holder for one chat message with no checks or defaults; msgType gives the direction as
 * the class comment says, and the body can be kept both as a plain String (text) and as a
 * CharSequence (msgContent).
 */
package com.velmemex.educationapp.adapter.model;

/**
 * 聊天消息；msgType为true表示收到的消息
 */
public class ChatMsgEntity {
    private String date;
    private String name;
    private boolean msgType;
    private String text;
    private String userImg;
    private String huanxinName;
    /**
     * Kept as a CharSequence rather than a String, so styled text can be stored; it is separate
     * from text, and neither setter updates the other.
     */
    private CharSequence msgContent;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMsgType() {
        return msgType;
    }

    public void setMsgType(boolean msgType) {
        this.msgType = msgType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getHuanxinName() {
        return huanxinName;
    }

    public void setHuanxinName(String huanxinName) {
        this.huanxinName = huanxinName;
    }

    public CharSequence getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(CharSequence msgContent) {
        this.msgContent = msgContent;
    }
}
