/*
 * Records one option of an answered question by its id and whether it was chosen, and
 * QuestionEntity keeps a list of these. Unset fields read as 0 and false.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

/**
 * 选项實體類
 */
public class OptionEntity implements Serializable {

    /**
     * IsChoosed : true
     * OptionId : 0
     */

    private int OptionId;
    private boolean IsChoosed;

    public int getOptionId() {
        return OptionId;
    }

    public void setOptionId(int optionId) {
        OptionId = optionId;
    }

    public boolean isIsChoosed() {
        return IsChoosed;
    }

    public void setIsChoosed(boolean choosed) {
        IsChoosed = choosed;
    }
}
