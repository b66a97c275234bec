/*
 * Pairs a success flag with ZhenTiExamInfoModel entries in a list that starts empty.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

public class ZhenTiInfoModel {

	public boolean msg;

	public List<ZhenTiExamInfoModel> info = new ArrayList<ZhenTiExamInfoModel>();
}
