/*
 * Holds one question with its text, type code, analysis, source type and key, a history id and its
 * list of MistakeInfoOptionModel options. The option list is held by reference, so changing an
 * option's checked flag through getOptionList changes this question's data as well.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

public class MistakeInfoQuestionModel implements Serializable {

	private int QuestionId;
	
	private String QuestionContent;
	
	/**
	 * An int code whose meanings are not defined in this class.
	 */
	private int QuestionType;
	
	private String QuestionAnalyse;
	
	/**
	 * SourseType and SourseKeyId are spelled as they are, and renaming them changes their
	 * serialized field names.
	 */
	private int SourseType;
	
	private int SourseKeyId;
	
	private int MyHisPracticeId;
	
	/**
	 * Null until setOptionList is called, so callers that loop over it must handle that case.
	 */
	private List<MistakeInfoOptionModel> OptionList;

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

	public int getMyHisPracticeId() {
		return MyHisPracticeId;
	}

	public void setMyHisPracticeId(int myHisPracticeId) {
		MyHisPracticeId = myHisPracticeId;
	}

	public List<MistakeInfoOptionModel> getOptionList() {
		return OptionList;
	}

	public void setOptionList(List<MistakeInfoOptionModel> optionList) {
		OptionList = optionList;
	}
	
	
	
	
}
