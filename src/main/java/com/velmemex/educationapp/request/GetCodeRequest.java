/*
 * Serializable request holding a phone string and a Mark string; both stay null until their
 * setters run, and neither is checked.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class GetCodeRequest implements Serializable {
    private String Phone;
    private String Mark;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getMark() {
        return Mark;
    }

    public void setMark(String mark) {
        Mark = mark;
    }
}
