/*
 * Wraps one picture address string, which is used in the picture lists of QuestionInfoModel and
 * QuestionPicListModel.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class QuestionPicInfoModel implements Serializable {
    private String PicUrl;

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }
}
