/*
 * Carries a collection request: a token, a Type code, a course id, a question source type, a
 * question id and a key id. All six are plain settable fields with no checks. Unset ints read as
 * 0, which cannot be told apart from an explicit 0.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class SubmitCollectionRequest implements Serializable {

    /**
     * Token : 1
     * Type :  1文件收藏/音视频，2问答收藏/音视频，3公开课，4题库
     * CourseId : 1
     * QuestionSrcType : 1
     * QuestionId : 20424
     * KeyId : 92
     */

    private String Token;
    /**
     * Type takes the codes listed in the comment above, but nothing here rejects a value outside 1
     * to 4.
     */
    private int Type;
    private int CourseId;
    private int QuestionSrcType;
    private int QuestionId;
    private int KeyId;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public int getQuestionSrcType() {
        return QuestionSrcType;
    }

    public void setQuestionSrcType(int questionSrcType) {
        QuestionSrcType = questionSrcType;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public int getKeyId() {
        return KeyId;
    }

    public void setKeyId(int keyId) {
        KeyId = keyId;
    }
}
