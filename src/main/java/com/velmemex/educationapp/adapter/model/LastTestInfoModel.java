/*
 * Same shape as LastPracticeCourseModel but without WareId, holding test questions in a list that
 * starts empty.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

public class LastTestInfoModel {

	public int CourseId;
	public int SourseKeyId;
	public int LastQuestionId;
	public int MyhisId;
	/**
	 * 试题集合
	 */
	public List<LastTestQuestionInfoModel> QuestoinList = new ArrayList<LastTestQuestionInfoModel>();

}
