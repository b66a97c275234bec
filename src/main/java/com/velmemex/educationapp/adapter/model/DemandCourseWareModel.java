/*
 * Holds one course section's id, name, video key and teacher, plus last-learned and selected
 * flags.
 */
package com.velmemex.educationapp.adapter.model;

public class DemandCourseWareModel {

	/**
	 * 课程小节id
	 */
	public int CourseWareID;

	/**
	 * 小节名称
	 */
	public String CourseWareName;
	
	/**
	 * 课程视频唯一标示
	 */
	public String VideoUrl;
	
	/**
	 * 老师id
	 */
	public int TeacherID;
	
	public String TeacherName;
	
	
	public boolean IsLastLearn;
	
	public boolean isCheck = false;

	/**
	 * Lists every field except isCheck, so selection state never appears in the text.
	 */
	@Override
	public String toString() {
		return "DemandCourseWareModel [CourseWareID=" + CourseWareID
				+ ", CourseWareName=" + CourseWareName + ", VideoUrl="
				+ VideoUrl + ", TeacherID=" + TeacherID + ", TeacherName="
				+ TeacherName + ", IsLastLearn=" + IsLastLearn + "]";
	}

	
}
