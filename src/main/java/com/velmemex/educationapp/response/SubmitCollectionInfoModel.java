/*
 * Serializable model holding a single int QuestionId, which reads 0 until setQuestionId is called.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class SubmitCollectionInfoModel implements Serializable {
    private int QuestionId;

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }
}
