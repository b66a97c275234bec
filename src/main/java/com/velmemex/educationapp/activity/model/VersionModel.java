/*
 * Pairs a boolean msg flag with a VersionMessage payload; msg defaults to false and info to null
 * until their setters run.
 */
package com.velmemex.educationapp.activity.model;

import com.velmemex.educationapp.entity.VersionMessage;

import java.io.Serializable;

public class VersionModel implements Serializable {

	private boolean msg;

	private VersionMessage info;

	public boolean isMsg() {
		return msg;
	}

	public void setMsg(boolean msg) {
		this.msg = msg;
	}

	public VersionMessage getInfo() {
		return info;
	}

	public void setInfo(VersionMessage info) {
		this.info = info;
	}

}
