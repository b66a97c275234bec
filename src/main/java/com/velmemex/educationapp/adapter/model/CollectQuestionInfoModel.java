/*
 * Describes one practice question with its text, type code, analysis text, source type and source
 * key id, plus its answer options as CollectOptionInfoModel entries. The two extra flags, isDo and
 * isTrue, record whether the question has been answered and whether the answer was right; they are
 * set only through setDo and setTrue and are never derived from the options.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

/**
 * 色标-强化练习 习题实体类
 *
 *
 */
public class CollectQuestionInfoModel implements Serializable {
    private int QuestionId;
    private String QuestionContent;
    private int QuestionType;
    private String QuestionAnalyse;
    private int SourseType;
    private int SourseKeyId;

    public int getSourseType() {
        return SourseType;
    }

    public void setSourseType(int sourseType) {
        SourseType = sourseType;
    }

    public int getSourseKeyId() {
        return SourseKeyId;
    }

    public void setSourseKeyId(int sourseKeyId) {
        SourseKeyId = sourseKeyId;
    }

    /**
     * Stored by reference and null until set, so code that iterates the options has to allow for
     * null.
     */
    private List<CollectOptionInfoModel> OptionList;

    /**
     * Unlike the flags in ExamQuestionModel, these have no explicit initializer, but as booleans
     * they still start false.
     */
    private boolean isDo;
    private boolean isTrue;

    public boolean isDo() {
        return isDo;
    }

    public void setDo(boolean aDo) {
        isDo = aDo;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public String getQuestionContent() {
        return QuestionContent;
    }

    public void setQuestionContent(String questionContent) {
        QuestionContent = questionContent;
    }

    public int getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(int questionType) {
        QuestionType = questionType;
    }

    public String getQuestionAnalyse() {
        return QuestionAnalyse;
    }

    public void setQuestionAnalyse(String questionAnalyse) {
        QuestionAnalyse = questionAnalyse;
    }

    public List<CollectOptionInfoModel> getOptionList() {
        return OptionList;
    }

    public void setOptionList(List<CollectOptionInfoModel> optionList) {
        OptionList = optionList;
    }
}
