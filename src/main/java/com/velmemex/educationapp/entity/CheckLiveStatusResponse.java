/*
 * Extends BaseResponse with a single LiveStatusModel, Info, which its accessors return and replace
 * as-is.
 */
package com.velmemex.educationapp.entity;

import com.velmemex.educationapp.response.BaseResponse;

import java.io.Serializable;

public class CheckLiveStatusResponse extends BaseResponse implements Serializable{

	private LiveStatusModel Info;

	public LiveStatusModel getInfo() {
		return Info;
	}

	public void setInfo(LiveStatusModel info) {
		this.Info = info;
	}

}
