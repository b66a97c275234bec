/*
 * Holds a list of QuestionPicInfoModel entries. The list is null until it is set and is returned
 * by reference.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionPicListModel implements Serializable {

    private List<QuestionPicInfoModel> PicList;

    public List<QuestionPicInfoModel> getPicList() {
        return PicList;
    }

    public void setPicList(List<QuestionPicInfoModel> picList) {
        PicList = picList;
    }
}
