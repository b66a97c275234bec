/*
 * Response holding a list of OrderInfoModel entries in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.OrderInfoModel;

import java.io.Serializable;
import java.util.List;

public class OrderModel extends BaseModel implements Serializable{
	private List<OrderInfoModel> Info;

	public List<OrderInfoModel> getInfo() {
		return Info;
	}

	/**
	 * Keeps the caller's list by reference.
	 */
	public void setInfo(List<OrderInfoModel> info) {
		Info = info;
	}
}
