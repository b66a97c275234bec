/*
 * Wraps one list of CollegeInfoModel entries, held under the name IndustryList, in a Serializable
 * object with one getter and one setter.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

public class MyAllCollegeInfoModel implements Serializable{

	private List<CollegeInfoModel> IndustryList;

	public List<CollegeInfoModel> getIndustryList() {
		return IndustryList;
	}

	public void setIndustryList(List<CollegeInfoModel> industryList) {
		IndustryList = industryList;
	}

	
	
}
