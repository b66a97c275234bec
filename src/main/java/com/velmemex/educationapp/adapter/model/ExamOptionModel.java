/*
 * Describes one answer option of an exam question: its id, its text, a correct-answer flag and a
 * user-checked flag, with a toString that prints all four fields.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

/**
 * 习题答案实体类
 *
 *
 */
public class ExamOptionModel implements Serializable {
    private int OptionId;
    private String OptionContent;
    private boolean IsAnswer;
    /**
     * Defaults to false, so a new option starts unchecked until setIsCheck(true) is called.
     */
    private boolean IsCheck = false;

    public int getOptionId() {
        return OptionId;
    }

    public void setOptionId(int optionId) {
        OptionId = optionId;
    }

    public String getOptionContent() {
        return OptionContent;
    }

    public void setOptionContent(String optionContent) {
        OptionContent = optionContent;
    }

    public boolean isIsAnswer() {
        return IsAnswer;
    }

    public void setIsAnswer(boolean isAnswer) {
        IsAnswer = isAnswer;
    }

    public boolean isIsCheck() {
        return IsCheck;
    }

    public void setIsCheck(boolean isCheck) {
        IsCheck = isCheck;
    }

    /**
     * ExamQuestionModel.toString includes its OptionList, which prints each option through this
     * method.
     */
    @Override
    public String toString() {
        return "ExamOptionModel{" +
                "OptionId=" + OptionId +
                ", OptionContent='" + OptionContent + '\'' +
                ", IsAnswer=" + IsAnswer +
                ", IsCheck=" + IsCheck +
                '}';
    }
}
