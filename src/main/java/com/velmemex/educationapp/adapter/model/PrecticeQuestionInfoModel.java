/*
 * Holds one practice question with its text, type code, analysis, source type and key, history and
 * paper-question ids, and options. It also holds two flags, isDo and isTrue, for whether the
 * question was done and whether it was answered correctly. Both flags start false and change only
 * through their setters. The option list is held by reference.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

public class PrecticeQuestionInfoModel implements Serializable {

	private int QuestionId;

	// 问题内容
	private String QuestionContent;

	// 问题类型
	private int QuestionType;

	// 问题解析
	private String QuestionAnalyse;

	// 资源类型
	private int SourseType;

	// 资源键值 根据资源类型存放资源键值
	private int SourseKeyId;

	// 我的历史记录ID
	private int MyHisPracticeId;

	/**
	 * Along with isTrue and isDo, this is what the class adds over MistakeInfoQuestionModel. It is
	 * 0 when never set.
	 */
	private int PracticePaperQuestionId;

	// 选项
	private List<PracticeOptionInfoModel> OptionList;

	// 自定义字段: 是否做对
	private boolean isTrue = false;

	// 是否做过
	private boolean isDo = false;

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

	public int getPracticePaperQuestionId() {
		return PracticePaperQuestionId;
	}

	public void setPracticePaperQuestionId(int practicePaperQuestionId) {
		PracticePaperQuestionId = practicePaperQuestionId;
	}

	/**
	 * These accessors drop the field prefix, giving isTrue and setTrue, so the JavaBeans property
	 * is named true rather than isTrue; isDo and setDo likewise give a property named do.
	 */
	public boolean isTrue() {
		return isTrue;
	}

	public void setTrue(boolean isTrue) {
		this.isTrue = isTrue;
	}

	/**
	 * isDo and isTrue are set separately, so a question can be marked correct while isDo is still
	 * false. Any rule that ties them together lies outside this class.
	 */
	public boolean isDo() {
		return isDo;
	}

	public void setDo(boolean isDo) {
		this.isDo = isDo;
	}

	/**
	 * Returned by reference, and null until setOptionList runs.
	 */
	public List<PracticeOptionInfoModel> getOptionList() {
		return OptionList;
	}

	public void setOptionList(List<PracticeOptionInfoModel> optionList) {
		OptionList = optionList;
	}

}
