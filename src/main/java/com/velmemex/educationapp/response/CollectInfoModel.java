/*
 * Response whose Info holds one CollectCategoryInfoModel, added to what BaseModel carries.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.CollectCategoryInfoModel;

import java.io.Serializable;

public class CollectInfoModel extends BaseModel implements Serializable {
	private CollectCategoryInfoModel Info;

	public CollectCategoryInfoModel getInfo() {
		return Info;
	}

	/**
	 * The parameter is named after its type rather than info, but it simply replaces the Info
	 * field.
	 */
	public void setInfo(CollectCategoryInfoModel collectCategoryInfoModel) {
		Info = collectCategoryInfoModel;
	}
}
