/*
 * Generic response envelope with its own success flag, message text and a payload of any type T,
 * without extending BaseModel.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class AllTypeResponse<T> implements Serializable{
	/**
	 * False until setMsg is called.
	 */
	private boolean Msg;
	private String Message;
	private T Info;

	public boolean isMsg() {
		return Msg;
	}

	public void setMsg(boolean msg) {
		Msg = msg;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public T getInfo() {
		return Info;
	}

	public void setInfo(T info) {
		Info = info;
	}
}
