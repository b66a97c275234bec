/*
 * Response carrying a list of SelectClassInfoModel entries in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.SelectClassInfoModel;

import java.io.Serializable;
import java.util.List;

public class SelectClassModel extends BaseModel implements Serializable {
	private List<SelectClassInfoModel> Info;

	public List<SelectClassInfoModel> getInfo() {
		return Info;
	}

	/**
	 * Stores the list by reference, not a copy.
	 */
	public void setInfo(List<SelectClassInfoModel> info) {
		Info = info;
	}
}
