/*
 * Same layout as LiveForTwoInfoModel but holding LiveCourseInfoModel entries, in a list that
 * starts empty.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

public class LiveInfoModel {

	public boolean msg;

	public List<LiveCourseInfoModel> info = new ArrayList<LiveCourseInfoModel>();
}
