/*
 * Response wrapping one NewsInfoChangeModel in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.NewsInfoChangeModel;

import java.io.Serializable;

public class NewsInfoAllModel extends BaseModel implements Serializable {
	/**
	 * Null until setInfo is called.
	 */
	private NewsInfoChangeModel Info;

	public NewsInfoChangeModel getInfo() {
		return Info;
	}

	public void setInfo(NewsInfoChangeModel info) {
		Info = info;
	}
}
