/*
 * Serializable holder for a phone number, a HxUserName and a VideoLiveId, all kept as strings. The
 * getters and setters are plain and do no checks, so any field may stay null until set.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class ChatRequest implements Serializable {
    
    private String Phone;
    private String HxUserName;
    private String VideoLiveId;
    public String getPhone() {
        return Phone;
    }
    public void setPhone(String phone) {
        Phone = phone;
    }
    public String getHxUserName() {
        return HxUserName;
    }
    public void setHxUserName(String hxUserName) {
        HxUserName = hxUserName;
    }
    public String getVideoLiveId() {
        return VideoLiveId;
    }
    public void setVideoLiveId(String videoLiveId) {
        VideoLiveId = videoLiveId;
    }
	

}
