/*
 * A plain holder of six String fields with matching getters and setters. Nothing is checked,
 * trimmed or defaulted, so a field that is never set stays null and readers must allow for that.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

/**
 * 直播聊天消息，以JSON文本在群消息里收发
 */
public class MessageModel implements Serializable {
    /**
     * type and senderType are free strings; no set of allowed values is defined or enforced here.
     */
    private String type;
    private String message;
    private String headImg;
    private String nickName;
    private String senderType;
    /**
     * forbidPhone is stored as given, with no format check.
     */
    private String forbidPhone;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public String getForbidPhone() {
        return forbidPhone;
    }

    public void setForbidPhone(String forbidPhone) {
        this.forbidPhone = forbidPhone;
    }
}
