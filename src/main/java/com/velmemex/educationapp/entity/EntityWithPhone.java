/*
 * Serializable holder for one phone number kept as a String; its setter does no format checking.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class EntityWithPhone implements Serializable {
    private String Phone;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }
}
