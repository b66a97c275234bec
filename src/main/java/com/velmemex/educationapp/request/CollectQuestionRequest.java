/*
 * Carries user, course, question and source identifiers, all as Strings; none is parsed or
 * validated, so any text or null is stored as given.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class CollectQuestionRequest implements Serializable {
    private String UserId;
    private String CourseId;
    private String QuestionId;
    /**
     * Both source fields are free text, with no allowed values defined here.
     */
    private String SourseType;
    private String SourseKeyId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public String getSourseType() {
        return SourseType;
    }

    public void setSourseType(String sourseType) {
        SourseType = sourseType;
    }

    public String getSourseKeyId() {
        return SourseKeyId;
    }

    public void setSourseKeyId(String sourseKeyId) {
        SourseKeyId = sourseKeyId;
    }
}
