/*
 * Code is null until setCode is called; all other fields come from EntityWithPhone.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

/**
 * Adds only the SMS Code to what EntityWithPhone carries.
 */
public class PwdEntityWithPhone2 extends EntityWithPhone implements Serializable {

    private String Code;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
}
