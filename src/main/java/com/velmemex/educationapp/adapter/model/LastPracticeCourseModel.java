/*
 * Holds course, ware, SourseKeyId, MyHisId and last-question ids, plus a question list that starts
 * empty.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

public class LastPracticeCourseModel {

	public int CourseId;
	public int WareId;
	public int SourseKeyId;
	public int LastQuestionId;
	public int MyHisId;

	/**
	 * 试题集合
	 */
	public List<LastQuestionInfoModel> QuestoinList = new ArrayList<LastQuestionInfoModel>();

}
