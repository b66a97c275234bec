/*
 * Carries a token, a video id and a reserve flag through plain accessors with no validation; an
 * unset id reads 0 and the flag false. Serializable, so it can ride in an Intent extra.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class SubscribeEntity implements Serializable{

    private String Token;
    private int VideoId;
    private boolean IsReserve;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getVideoId() {
        return VideoId;
    }

    public void setVideoId(int VideoId) {
        this.VideoId = VideoId;
    }

    public boolean isIsReserve() {
        return IsReserve;
    }

    public void setIsReserve(boolean IsReserve) {
        this.IsReserve = IsReserve;
    }
}
