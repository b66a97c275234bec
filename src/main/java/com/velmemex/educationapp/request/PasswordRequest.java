/*
 * Serializable request with an int user id and three password Strings, Password, OldPassword and
 * NewPassword, each set and read independently.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class PasswordRequest implements Serializable {
    private int UserId;
    /**
     * Password is a separate field from OldPassword and NewPassword; setting one never fills the
     * others, and any left unset stays null.
     */
    private String Password;
    private String OldPassword;
    private String NewPassword;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getOldPassword() {
        return OldPassword;
    }

    public void setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }
}
