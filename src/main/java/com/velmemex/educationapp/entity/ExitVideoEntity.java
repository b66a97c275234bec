/*
 * Serializable report sent when video playback ends. It carries a token, the KeyId, a finished
 * flag and an int record time, whose unit this class does not fix.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class ExitVideoEntity implements Serializable {
	private String Token;//口令
	private int KeyId;//大纲ID
	private boolean IsFinished;//true 是 false 否
	private int RecordTime;//记录时间轴

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	public int getKeyId() {
		return KeyId;
	}

	public void setKeyId(int keyId) {
		this.KeyId = keyId;
	}

	/**
	 * Reads the field IsFinished under the bean name isFinished, with setFinished as its setter.
	 */
	public boolean isFinished() {
		return IsFinished;
	}

	public void setFinished(boolean isFinished) {
		this.IsFinished = isFinished;
	}

	public int getRecordTime() {
		return RecordTime;
	}

	public void setRecordTime(int recordTime) {
		this.RecordTime = recordTime;
	}

}
