/*
 * Serializable request with an int user id and a birthday String; the birthday's format is not
 * checked, and it stays null until set.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class UserInfoRequest implements Serializable {
    private int UserId;
    private String Birthday;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }
}
