/*
 * Response wrapping one InformationModel in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.activity.model.InformationModel;

import java.io.Serializable;

public class InformationInfoResponse extends BaseModel implements Serializable{
	/**
	 * Java serialization of this object also needs InformationModel to be serializable.
	 */
	private InformationModel Info;

	public InformationModel getInfo() {
		return Info;
	}

	public void setInfo(InformationModel info) {
		Info = info;
	}
}
