/*
 * Pairs an int user id with an int video live id. Both stay 0 until their setters are called, and
 * any int is accepted.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class SignInResquest implements Serializable {
    /**
     * 用户id
     */
    private int UserId;
    /**
     * 视频直播ID
     */
    private int VideoLiveId;
    public int getUserId() {
        return UserId;
    }
    public void setUserId(int userId) {
        UserId = userId;
    }
    public int getVideoLiveId() {
        return VideoLiveId;
    }
    public void setVideoLiveId(int videoLiveId) {
        VideoLiveId = videoLiveId;
    }
    
    

}
