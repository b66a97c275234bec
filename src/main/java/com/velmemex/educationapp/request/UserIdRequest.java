/*
 * Serializable request carrying only an int user id, which reads 0 until set.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class UserIdRequest implements Serializable {
    private int UserId;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
