/*
 * Pairs a success flag with SelectOtherCourseModel entries, not SelectJXJYCourseModel, in a list
 * that starts empty.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

public class SelectJXJYInfoModel {

	public boolean msg;

	public List<SelectOtherCourseModel> info = new ArrayList<SelectOtherCourseModel>();
}
