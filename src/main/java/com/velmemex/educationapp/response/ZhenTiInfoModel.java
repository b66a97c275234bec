/*
 * Response carrying a list of ZhenTiExamInfoModel entries in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.ZhenTiExamInfoModel;

import java.io.Serializable;
import java.util.List;

public class ZhenTiInfoModel extends BaseModel implements Serializable{
	private List<ZhenTiExamInfoModel> Info;

	public List<ZhenTiExamInfoModel> getInfo() {
		return Info;
	}

	/**
	 * Keeps the given list by reference.
	 */
	public void setInfo(List<ZhenTiExamInfoModel> info) {
		Info = info;
	}
}
