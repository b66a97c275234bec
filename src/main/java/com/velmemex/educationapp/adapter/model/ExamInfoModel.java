package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟考题Model
 */
public class ExamInfoModel {

	/**
	 * 是否提交成功
	 */
	public boolean msg;
	/**
	 * 试题集合
	 */
	public List<ExamQuestionModel> info = new ArrayList<ExamQuestionModel>();
}
