/*
 * Holds a list of question models with no paging flag, unlike the question list inside
 * TitleSrarchResponse. It is the payload of QuestionListResponse.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.QuestionInfoModel;

import java.io.Serializable;
import java.util.List;

public class QuestionListModel implements Serializable {
    private List<QuestionInfoModel> QuestionList;

    public List<QuestionInfoModel> getQuestionList() {
        return QuestionList;
    }

    public void setQuestionList(List<QuestionInfoModel> questionList) {
        QuestionList = questionList;
    }
}
