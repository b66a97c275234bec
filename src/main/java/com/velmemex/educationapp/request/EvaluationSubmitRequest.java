/*
 * Holds an evaluation submission: text content plus course id, user id and star rating as ints,
 * with no checks in any accessor.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class EvaluationSubmitRequest implements Serializable {
    /**
     * 测评内容
     */
    private String EvaluationContent;
    /**
     * 课程id
     */
    private int CourseId;
    /**
     * 用户id
     */
    private int UserId;
    /**
     * 星级
     */
    private int Star;
    /**
     * The int fields default to 0, so an unset course id, user id or star reads as 0 rather than
     * null. The setters accept any int, including negatives.
     */
    public int getCourseId() {
        return CourseId;
    }
    public void setCourseId(int courseId) {
        CourseId = courseId;
    }
    public String getEvaluationContent() {
        return EvaluationContent;
    }
    public void setEvaluationContent(String evaluationContent) {
        EvaluationContent = evaluationContent;
    }
    public int getUserId() {
        return UserId;
    }
    public void setUserId(int userId) {
        UserId = userId;
    }
    public int getStar() {
        return Star;
    }
    public void setStar(int star) {
        Star = star;
    }
}
