/*
 * Response bean that adds a LoginInfo payload to what BaseResponse supplies; getInfo returns null
 * until setInfo is called.
 */
package com.velmemex.educationapp.entity;

import com.velmemex.educationapp.response.BaseResponse;

import java.io.Serializable;

public class LoginResponse extends BaseResponse implements Serializable {

    private LoginInfo Info;

    public LoginInfo getInfo() {
        return Info;
    }

    public void setInfo(LoginInfo info) {
        Info = info;
    }
}
