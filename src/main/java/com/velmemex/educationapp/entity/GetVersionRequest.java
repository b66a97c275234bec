/*
 * Extends BaseRequest, so it carries the training-institution ID in addition to its int
 * VersionType.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GetVersionRequest extends BaseRequest implements Serializable {
	private int VersionType;

	public int getVersionType() {
		return VersionType;
	}

	public void setVersionType(int versionType) {
		this.VersionType = versionType;
	}
	
	
}
