/*
 * Response wrapping one MyOrderForPayInfoModel in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.activity.model.MyOrderForPayInfoModel;

import java.io.Serializable;

public class PayInfoModel extends BaseModel implements Serializable{
	/**
	 * Java serialization of this object also needs MyOrderForPayInfoModel to be serializable.
	 */
	private MyOrderForPayInfoModel Info;

	public MyOrderForPayInfoModel getInfo() {
		return Info;
	}

	public void setInfo(MyOrderForPayInfoModel info) {
		Info = info;
	}
}
