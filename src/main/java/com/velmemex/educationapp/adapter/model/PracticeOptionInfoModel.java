/*
 * One answer option for a practice question, with the same fields as MistakeInfoOptionModel but
 * kept as a separate type.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class PracticeOptionInfoModel implements Serializable {

	private int OptionId;
	
	// 选项内容
	private String OptionContent;
	
	// 是否正确
	private boolean IsAnswer;
	
	// 是否被选中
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

	/**
	 * IsCheck starts false and changes only through setIsCheck. A question's option list holds
	 * these objects by reference, so a change made here shows to every holder of that list.
	 */
	public boolean isIsCheck() {
		return IsCheck;
	}

	public void setIsCheck(boolean isCheck) {
		IsCheck = isCheck;
	}
	
	
	
}
