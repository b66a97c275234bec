/*
 * Request body for a password change, carrying the session token with the old and new password as
 * plain strings.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and renaming or
 * adding a member breaks reading copies serialized earlier.
 */
public class ChangePwdEntity implements Serializable {
    private String Token;
    private String OldPassword;
    private String NewPassword;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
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
