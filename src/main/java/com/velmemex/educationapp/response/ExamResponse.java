/*
 * Response envelope whose Info payload is one ExamQuestionListModel, added to what BaseResponse
 * carries.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

/**
 * 试题列表，传递数组内容
 */

public class ExamResponse extends BaseResponse implements Serializable {
    private ExamQuestionListModel Info;

    public ExamQuestionListModel getInfo() {
        return Info;
    }

    public void setInfo(ExamQuestionListModel info) {
        Info = info;
    }
}
