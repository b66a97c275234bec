/*
 * One study-history row; StudyTime is kept as text, not a parsed date.
 */
package com.velmemex.educationapp.adapter.model;

public class HistoryLearnInfoModel {

	public int CourseId;
	public String CourseName;
	public String CourseStyle;
	public String StudyTime;
	
}
