/*
 * Describes one answer option: its id, its text, whether it is a correct answer and whether it is
 * checked.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class MistakeInfoOptionModel implements Serializable {

	private int OptionId;
	
	private String OptionContent;
	
	private boolean IsAnswer;
	
	/**
	 * Set to false up front, so a new option stays unchecked until setIsCheck is called. IsAnswer
	 * gets the same false by default.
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
