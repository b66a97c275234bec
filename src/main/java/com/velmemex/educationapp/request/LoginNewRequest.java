/*
 * Serializable request holding a phone and a password as Strings; the password is stored and
 * returned exactly as given, with no hashing or checking here.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class LoginNewRequest implements Serializable {
    private String Phone;
    private String Password;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
