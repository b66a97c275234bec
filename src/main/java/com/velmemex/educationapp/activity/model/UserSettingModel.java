/*
 * Holds the user's playback, download and push preferences as a Serializable bean. Only two fields
 * start with non-default values: definition is preset to the standard definition label and
 * autoPush to true, while every other flag starts false. toString lists all seven fields in
 * declaration order.
 */
package com.velmemex.educationapp.activity.model;

import java.io.Serializable;

public class UserSettingModel implements Serializable {
	/**
	 * 默认下载视频清晰度
	 */
	private String definition = "标清";
	/**
	 * 无网络播放视频
	 */
	private boolean noNetworkPlay;
	/**
	 * 自动播放下一集
	 */
	private boolean autoPlay;
	/**
	 * 直接进入学习
	 */
	private boolean jumpStart;
	/**
	 * 自动推送课程
	 */
	private boolean autoPush = true;
	/**
	 * 无网络时下载
	 */
	private boolean noNetWorkDownload;
	/**
	 * 是否绑定返利关系
	 */
	private boolean haveBindRegion;

	public String getDefinition() {
		return definition;
	}

	public void setDefinition(String definition) {
		this.definition = definition;
	}

	public boolean isNoNetworkPlay() {
		return noNetworkPlay;
	}

	public void setNoNetworkPlay(boolean noNetworkPlay) {
		this.noNetworkPlay = noNetworkPlay;
	}

	public boolean isAutoPlay() {
		return autoPlay;
	}

	public void setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
	}

	public boolean isJumpStart() {
		return jumpStart;
	}

	public void setJumpStart(boolean jumpStart) {
		this.jumpStart = jumpStart;
	}

	public boolean isAutoPush() {
		return autoPush;
	}

	public void setAutoPush(boolean autoPush) {
		this.autoPush = autoPush;
	}

	public boolean isNoNetWorkDownload() {
		return noNetWorkDownload;
	}

	public void setNoNetWorkDownload(boolean noNetWorkDownload) {
		this.noNetWorkDownload = noNetWorkDownload;
	}

	public boolean isHaveBindRegion() {
		return haveBindRegion;
	}

	public void setHaveBindRegion(boolean haveBindRegion) {
		this.haveBindRegion = haveBindRegion;
	}

	/**
	 * The output names every field by hand, so a new field must also be added here to appear in
	 * it.
	 */
	@Override
	public String toString() {
		return "UserSettingModel [definition=" + definition
				+ ", noNetworkPlay=" + noNetworkPlay + ", autoPlay=" + autoPlay
				+ ", jumpStart=" + jumpStart + ", autoPush=" + autoPush
				+ ", noNetWorkDownload=" + noNetWorkDownload
				+ ", haveBindRegion=" + haveBindRegion + "]";
	}

}
