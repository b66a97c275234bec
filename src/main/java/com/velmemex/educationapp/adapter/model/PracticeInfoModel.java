/*
 * Pairs a success flag with practice questions in a list that starts empty.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

public class PracticeInfoModel {

	/**
	 * 是否提交成功
	 */
	public boolean msg;
	/**
	 * 试题集合
	 */
	public List<PrecticeQuestionInfoModel> info = new ArrayList<PrecticeQuestionInfoModel>();
}
