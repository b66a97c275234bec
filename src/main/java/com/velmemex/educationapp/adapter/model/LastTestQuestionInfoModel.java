package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 试题信息
 */
public class LastTestQuestionInfoModel {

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
	 * 类型
	 */
	public int TestPaperGroupId;
	/**
	 * 当前题目的id
	 */
	public int TestPaperQuestionId;
	/**
	 * 选项集合
	 */
	public List<ExamOptionModel> OptionList = new ArrayList<ExamOptionModel>();
	/**
	 * 是否答对标示
	 */
	public boolean isTrue;
	/**
	 * 是否答过的标示
	 */
	public boolean isDo;
}
