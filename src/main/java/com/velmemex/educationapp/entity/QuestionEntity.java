/*
 * Records one answered question of a paper: its id, whether it was right, and its options with
 * their chosen flags. PagerInfo lists these, and the IsRight flag is stored as given, not computed
 * from the options.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 题目实体类
 */
public class QuestionEntity implements Serializable {

    /**
     * QuestionId : 0
     * OptionModelList : [{"IsChoosed":true,"OptionId":0}]
     * IsRight : true
     */

    private int QuestionId;
    private boolean IsRight;
    /**
     * This list is null until it is set, and a null list and an empty list are distinct states
     * here.
     */
    private List<OptionEntity> OptionModelList;

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public List<OptionEntity> getOptionModelList() {
        return OptionModelList;
    }

    public void setOptionModelList(List<OptionEntity> optionModelList) {
        OptionModelList = optionModelList;
    }

    public boolean isIsRight() {
        return IsRight;
    }

    public void setIsRight(boolean right) {
        IsRight = right;
    }
}
