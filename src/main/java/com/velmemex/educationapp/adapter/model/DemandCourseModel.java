/*
 * Describes one course with its id, name, description and a list of sections. The section list
 * starts empty rather than null.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

public class DemandCourseModel {
	
	/**
	 * 课程描述
	 */
	public String CourseDescribe;
	
	/**
	 * 课程id
	 */
	public int CourseId;
	
	/**
	 * 课程名称
	 */
	public String CourseName;
	
	/**
	 * 课程小节
	 */
	public List<DemandCourseWareModel> CourseWare = new ArrayList<DemandCourseWareModel>();


}
