/*
 * Serializable request submitting one answer: which user, which test paper, which question, the
 * answer given and an IsAnswer string.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class SubmitEveryRequest implements Serializable {
    /**
     * All ids here are Strings and stay null until their setters run.
     */
    private String UserId;
    private String TestPaperId;
    private String QuestionId;
    /**
     * Answer and IsAnswer are both Strings, so any encoding of choices or flags is left to the
     * caller; nothing here checks that the two agree.
     */
    private String Answer;
    private String IsAnswer;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getTestPaperId() {
        return TestPaperId;
    }

    public void setTestPaperId(String testPaperId) {
        TestPaperId = testPaperId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getIsAnswer() {
        return IsAnswer;
    }

    public void setIsAnswer(String isAnswer) {
        IsAnswer = isAnswer;
    }
}
