/*
 * Carries a paper submission: an institution, a token, a course, a Type code, a key id, and the
 * answers as a JSON string. The PaperJson sample uses the same QuestionModelList, QuestionId,
 * OptionModelList and OptionId keys as PagerInfo, QuestionEntity and OptionEntity, so that text
 * has their shape.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

/**
 * 题库 提交试卷实体类
 */
public class SubmitPagerEntity implements Serializable {

    /**
     * Token : TOKEN_PLACEHOLDER
     * CourseId : 1500
     * Type : 1 专属练习 2 智能考试
     * KeyId : 8
     * PaperJson : {"QuestionModelList":[{"QuestionId":42671,"OptionModelList":[{"OptionId":5341}]}]}
     */
    private int InstitutionId;
    private String Token;
    private int CourseId;
    //1 专属练习 2智能考试
    private int Type;
    private int KeyId;
    /**
     * PaperJson is kept as already-serialized text. This class neither builds nor checks it, so a
     * malformed string is stored unchanged.
     */
    private String PaperJson;

    public int getInstitutionId() {
        return InstitutionId;
    }

    public void setInstitutionId(int institutionId) {
        InstitutionId = institutionId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getKeyId() {
        return KeyId;
    }

    public void setKeyId(int keyId) {
        KeyId = keyId;
    }

    public String getPaperJson() {
        return PaperJson;
    }

    public void setPaperJson(String paperJson) {
        PaperJson = paperJson;
    }
}
