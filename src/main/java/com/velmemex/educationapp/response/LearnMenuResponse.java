/*
 * Response envelope whose Info payload is one LearnMenuModel.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

/**
 * 论坛知识宝典等按钮
 */

public class LearnMenuResponse extends BaseResponse implements Serializable {
    private LearnMenuModel Info;

    public LearnMenuModel getInfo() {
        return Info;
    }

    public void setInfo(LearnMenuModel info) {
        Info = info;
    }
}
