/*
 * Describes one option of a question-bank question, as held in QuestionInfoModel's option list:
 * its id, its content text, its title and two flags. All five fields are plain settable values
 * with no checks, so unset strings stay null and unset flags stay false.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

/**
 * 题库 选项信息
 */
public class OptionInfoModel implements Serializable {

    /**
     * OptionId : 5345
     * HasAnswer : true
     * OptionContent : 1
     * HasLastChoice : false
     * Title : 上面的说法里哪个是正确的(多选)
     */

    private int OptionId;
    /**
     * HasAnswer and HasLastChoice are independent flags. Nothing here enforces how many options of
     * one question may set either of them.
     */
    private boolean HasAnswer;
    private String OptionContent;
    private boolean HasLastChoice;
    private String Title;

    public int getOptionId() {
        return OptionId;
    }

    public void setOptionId(int optionId) {
        OptionId = optionId;
    }

    public boolean isHasAnswer() {
        return HasAnswer;
    }

    public void setHasAnswer(boolean hasAnswer) {
        HasAnswer = hasAnswer;
    }

    public String getOptionContent() {
        return OptionContent;
    }

    public void setOptionContent(String optionContent) {
        OptionContent = optionContent;
    }

    public boolean isHasLastChoice() {
        return HasLastChoice;
    }

    public void setHasLastChoice(boolean hasLastChoice) {
        HasLastChoice = hasLastChoice;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
