/*
 * Pairs a success flag with a question list that starts empty rather than null.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

public class MistakeInfoAllModel {

	/**
	 * 是否提交成功
	 */
	public boolean msg;
	/**
	 * 试题集合
	 */
	public List<MistakeInfoQuestionModel> info = new ArrayList<MistakeInfoQuestionModel>();
}
