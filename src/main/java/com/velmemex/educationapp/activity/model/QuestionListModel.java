/*
 * Wraps a question list in one Serializable object so it can go into an Intent as a single extra.
 */
package com.velmemex.educationapp.activity.model;

import com.velmemex.educationapp.adapter.model.ExamQuestionModel;
import java.io.Serializable;
import java.util.List;

/**
 * 在Intent里传递的题目列表
 */
public class QuestionListModel implements Serializable {
    /**
     * Null until setList is called.
     */
    private List<ExamQuestionModel> list;

    public List<ExamQuestionModel> getList() {
        return list;
    }

    public void setList(List<ExamQuestionModel> list) {
        this.list = list;
    }
}
