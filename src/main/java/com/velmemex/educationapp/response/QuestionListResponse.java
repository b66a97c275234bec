/*
 * Extends BaseResponse and adds a QuestionListModel as the payload.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class QuestionListResponse extends BaseResponse implements Serializable {
    private QuestionListModel Info;

    public QuestionListModel getInfo() {
        return Info;
    }

    public void setInfo(QuestionListModel info) {
        Info = info;
    }
}
