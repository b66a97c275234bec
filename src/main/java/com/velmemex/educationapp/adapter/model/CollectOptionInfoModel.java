/*
 * Describes one answer option of a practice question: its id, its text, whether it is the correct
 * answer and whether the user has checked it.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

/**
 * 色标-强化练习 答案实体类
 *
 *
 */
public class CollectOptionInfoModel implements Serializable {
    private int OptionId;
    private String OptionContent;
    private boolean IsAnswer;
    /**
     * Starts unchecked, so a newly built option shows no selection until setIsCheck(true) is
     * called.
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
}
