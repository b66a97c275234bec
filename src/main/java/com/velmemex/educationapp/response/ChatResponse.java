/*
 * Response wrapping one ChatEntity in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.activity.model.ChatEntity;

import java.io.Serializable;

public class ChatResponse extends BaseModel implements Serializable{
	/**
	 * Null until setInfo runs.
	 */
	private ChatEntity Info;

	public ChatEntity getInfo() {
		return Info;
	}

	public void setInfo(ChatEntity info) {
		Info = info;
	}
}
