/*
 * Response holding a list of CategoryModel entries in Info, alongside whatever BaseModel carries.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.CategoryModel;

import java.io.Serializable;
import java.util.List;

public class AllCategoryBigModel extends BaseModel implements Serializable {
	/**
	 * The list is kept by reference and is null until setInfo runs.
	 */
	private List<CategoryModel> Info;

	public List<CategoryModel> getInfo() {
		return Info;
	}

	public void setInfo(List<CategoryModel> info) {
		Info = info;
	}
}
