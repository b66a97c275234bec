/*
 * Pairs a success flag with recommended courses in a list that starts empty.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

public class RecommendInfoModel {

	public boolean msg;

	public List<RecommendCourseInfoModel> info = new ArrayList<RecommendCourseInfoModel>();
}
