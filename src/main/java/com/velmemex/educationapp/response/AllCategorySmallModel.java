/*
 * Response wrapping a single CategorySmallModel in Info, on top of BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.CategorySmallModel;

import java.io.Serializable;

public class AllCategorySmallModel extends BaseModel implements Serializable {
	/**
	 * Null until setInfo is called.
	 */
	private CategorySmallModel Info;

	public CategorySmallModel getInfo() {
		return Info;
	}

	public void setInfo(CategorySmallModel info) {
		Info = info;
	}
}
