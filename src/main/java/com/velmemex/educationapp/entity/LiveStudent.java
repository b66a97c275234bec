/*
 * Holds a single user image address for a live video's student list; it is null until set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class LiveStudent implements Serializable{
    private String UserHeadUrl;

    public String getUserHeadUrl() {
        return UserHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        UserHeadUrl = userHeadUrl;
    }
}
