/*
 * Like MyCourseModel but holds course entries directly, not grouped, in a list that starts empty.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 针对 我的精选课程的model
 */
public class MyJXJYCourseModel {

	public boolean msg;

	public List<MyCourseInfoModel> info = new ArrayList<MyCourseInfoModel>();
}
