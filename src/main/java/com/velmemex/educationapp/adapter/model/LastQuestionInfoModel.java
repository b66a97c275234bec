package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 试题信息
 */
public class LastQuestionInfoModel {

	/**
	 * 试题简介
	 */
	public String QuestionContent;
	/**
	 * 试题id
	 */
	public int QuestionId;
	/**
	 * 试题类型
	 */
	public int QuestionType;
	/**
	 * 试题解析
	 */
	public String QuestionAnalyse;
	/**
	 * 当前题目的id
	 */
	public int PracticePaperQuestionId;
	/**
	 * 选项集合
	 */
	public List<PracticeOptionInfoModel> OptionList = new ArrayList<PracticeOptionInfoModel>();
	/**
	 * 是否答对标示
	 */
	public boolean isTrue = false;
	/**
	 * 该题目是否做过的标示
	 */
	public boolean isDo = false;
}
