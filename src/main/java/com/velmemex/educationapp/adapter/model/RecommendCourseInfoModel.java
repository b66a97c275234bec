/*
 * One recommended course: id, name, image, study and ware counts, a float price and an IsAuditions
 * flag.
 */
package com.velmemex.educationapp.adapter.model;

public class RecommendCourseInfoModel {

	public int courseId;

	public String courseName;

	public String courseImg;

	public int courseStudyNum;

	public int courseWareNum;

	public float price;

	public boolean IsAuditions;
}
