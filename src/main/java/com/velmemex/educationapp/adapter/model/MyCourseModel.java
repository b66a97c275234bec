/*
 * Pairs a success flag with course groups in a list that starts empty.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

public class MyCourseModel {

	public boolean msg;

	public List<MyCourseClassInfoModel> info = new ArrayList<MyCourseClassInfoModel>();
}
