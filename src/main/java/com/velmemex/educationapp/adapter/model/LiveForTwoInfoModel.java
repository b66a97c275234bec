/*
 * Pairs a success flag with live course entries in a list that starts empty.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

public class LiveForTwoInfoModel {

	public boolean msg;

	public List<LiveForTwoCourseInfoModel> info = new ArrayList<LiveForTwoCourseInfoModel>();
}
