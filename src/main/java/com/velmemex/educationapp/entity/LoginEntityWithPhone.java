/*
 * Extends EntityWithPhone with a password string that is stored and returned exactly as set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class LoginEntityWithPhone  extends EntityWithPhone implements Serializable {
    private String Password;

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
