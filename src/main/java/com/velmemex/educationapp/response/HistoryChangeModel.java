/*
 * Response carrying a list of HistoryInfoChangeModel entries in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.HistoryInfoChangeModel;

import java.io.Serializable;
import java.util.List;

public class HistoryChangeModel extends BaseModel implements Serializable{
	private List<HistoryInfoChangeModel> Info;

	public List<HistoryInfoChangeModel> getInfo() {
		return Info;
	}

	/**
	 * Keeps the given list by reference, and a null argument is stored as is.
	 */
	public void setInfo(List<HistoryInfoChangeModel> info) {
		Info = info;
	}
}
