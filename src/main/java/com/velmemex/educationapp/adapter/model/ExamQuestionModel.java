/*
 * Describes one exam question with its text, type code, analysis text, source type and key id, and
 * test-paper ids, plus its options as ExamOptionModel entries. TestPaperGroupId, isDo and isTrue
 * are plain values set by callers. isDo and isTrue start false and change only through setDo and
 * setTrue, never from the options. toString prints every field, including the whole option list.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

/**
 * 习题实体类
 *
 *
 */
public class ExamQuestionModel implements Serializable {
    private int QuestionId;
    private String QuestionContent;
    private int QuestionType;
    private String QuestionAnalyse;
    /**
     * MyHisTestPaperId and TestPaperQuestionId are ints separate from QuestionId; nothing here
     * links them to it or checks them against each other.
     */
    private int MyHisTestPaperId;
    private int SourseType;
    private int SourseKeyId;
    private int TestPaperQuestionId;
    /**
     * Stored by reference with no empty default, so it stays null until setOptionList is called.
     */
    private List<ExamOptionModel> OptionList;
    //auxiliary code
    private int TestPaperGroupId;
    /**
     * The explicit false matches the boolean default. The two flags are independent, so a question
     * can be marked true while isDo is still false unless callers keep them in step.
     */
    private boolean isDo = false;
    private boolean isTrue = false;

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

    public int getMyHisTestPaperId() {
        return MyHisTestPaperId;
    }

    public void setMyHisTestPaperId(int myHisTestPaperId) {
        MyHisTestPaperId = myHisTestPaperId;
    }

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

    public int getTestPaperQuestionId() {
        return TestPaperQuestionId;
    }

    public void setTestPaperQuestionId(int testPaperQuestionId) {
        TestPaperQuestionId = testPaperQuestionId;
    }

    public List<ExamOptionModel> getOptionList() {
        return OptionList;
    }

    public void setOptionList(List<ExamOptionModel> optionList) {
        OptionList = optionList;
    }

    public int getTestPaperGroupId() {
        return TestPaperGroupId;
    }

    public void setTestPaperGroupId(int testPaperGroupId) {
        TestPaperGroupId = testPaperGroupId;
    }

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

    /**
     * Appending OptionList calls toString on the list, which prints each ExamOptionModel in turn;
     * a null list prints as null.
     */
    @Override
    public String toString() {
        return "ExamQuestionModel{" +
                "QuestionId=" + QuestionId +
                ", QuestionContent='" + QuestionContent + '\'' +
                ", QuestionType=" + QuestionType +
                ", QuestionAnalyse='" + QuestionAnalyse + '\'' +
                ", MyHisTestPaperId=" + MyHisTestPaperId +
                ", SourseType=" + SourseType +
                ", SourseKeyId=" + SourseKeyId +
                ", TestPaperQuestionId=" + TestPaperQuestionId +
                ", OptionList=" + OptionList +
                ", TestPaperGroupId=" + TestPaperGroupId +
                ", isDo=" + isDo +
                ", isTrue=" + isTrue +
                '}';
    }
}
