/*
 * Request body for user feedback, carrying the session token, a contact phone and the message
 * text.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class FeedBackEntity implements Serializable {
    private String Token;
    /**
     * Phone and Content are stored as given; empty or null values are not rejected here.
     */
    private String Phone;
    private String Content;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
