/*
 * Gathers five string values: userId, CourseId, questionid, SourseType and SourseKeyId. The
 * accessors keep the field spellings exactly as declared and store whatever is passed, null
 * included.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class SubmitCollectRequest implements Serializable {
    private String userId;
    private String CourseId;
    private String questionid;
    /**
     * SourseType and SourseKeyId are untyped strings. Nothing here checks that they are set
     * together or that they agree with each other.
     */
    private String SourseType;
    private String SourseKeyId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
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
