/*
 * Holds the state of one paper: its score, right count, last question id and finish flag, plus the
 * list of answered questions. Each of those is a QuestionEntity, which in turn lists its
 * OptionEntity choices. Values are only stored, and nothing here derives Grade or RightCount from
 * the list.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class PagerInfo implements Serializable {

    /**
     * IsFinished : true
     * LastQuestionId : 2
     * Grade : 10
     * RightCount : 10
     */

    private float Grade;
    /**
     * LastQuestionId reads as 0 when it was never set, as does every unset int in this class.
     */
    private int LastQuestionId;
    private boolean IsFinished;
    private int RightCount;

    //已做题目的信息
    private List<QuestionEntity> QuestionModelList;

    public float getGrade() {
        return Grade;
    }

    public void setGrade(float grade) {
        Grade = grade;
    }

    public int getLastQuestionId() {
        return LastQuestionId;
    }

    public void setLastQuestionId(int lastQuestionId) {
        LastQuestionId = lastQuestionId;
    }

    public boolean isIsFinished() {
        return IsFinished;
    }

    public void setIsFinished(boolean finished) {
        IsFinished = finished;
    }

    public int getRightCount() {
        return RightCount;
    }

    public void setRightCount(int rightCount) {
        RightCount = rightCount;
    }

    public List<QuestionEntity> getQuestionModelList() {
        return QuestionModelList;
    }

    public void setQuestionModelList(List<QuestionEntity> questionModelList) {
        QuestionModelList = questionModelList;
    }
}
