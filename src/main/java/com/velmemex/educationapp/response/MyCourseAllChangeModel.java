/*
 * Response holding a list of MyClassChangeModel entries in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.MyClassChangeModel;

import java.io.Serializable;
import java.util.List;

public class MyCourseAllChangeModel extends BaseModel implements Serializable{
	private List<MyClassChangeModel> Info;

	public List<MyClassChangeModel> getInfo() {
		return Info;
	}

	/**
	 * Stores the list by reference rather than copying it.
	 */
	public void setInfo(List<MyClassChangeModel> info) {
		Info = info;
	}
}
