/*
 * Serializable request pairing an exam id with a user id, both as int, so a field never set reads
 * back as 0.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class ExamPreviewRequest implements Serializable {
    private int ExamId;
    private int UserId;

    public int getExamId() {
        return ExamId;
    }

    public void setExamId(int examId) {
        ExamId = examId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
