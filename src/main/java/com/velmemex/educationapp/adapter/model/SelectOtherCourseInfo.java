/*
 * Pairs a success flag with class groups, each carrying its own course list.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

public class SelectOtherCourseInfo {

	public boolean msg;

	public List<SelectOtherCourseClassModel> info = new ArrayList<SelectOtherCourseClassModel>();
}
