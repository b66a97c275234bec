/*
 * Serializable details of one courseware item: handout URLs, a share link, its name, finish and
 * last-study flags, standard and high-definition video paths, an MP4 path and the ware ID.
 * HasVideo is a flag of its own, and nothing checks it against SDPath or HighPath. The accessors
 * store and return values as given, with no validation.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class DemandWareInfoModel implements Serializable {
	/**
	 * 讲义url
	 */
	private String pdfurl;
	/**
	 *讲义h5 
	 */
	private String pdfH5Url;
	/**
	 *分享课程的地址
	 */
	private String ShareLinkUrl;
	/**
	 * 课件名称
	 */
	private String WareName;
	/**
	 * 是否完成课程浏览
	 */
	private boolean IsFinish;
	/**
	 * 是否有视频
	 */
	private boolean HasVideo;
	/**
	 * 标清视频地址
	 */
	private String SDPath;
	/**
	 * 高清视频地址
	 */
	private String HighPath;
	/**
	 * MP4下载地址
	 */
	private String MP4Path;
	/**
	 * 上次课程浏览
	 */
	private boolean IsLastStudy;

	/**
	 * 课件id
	 */
	private int WareId;

	public int getWareId() {
		return WareId;
	}

	public void setWareId(int wareId) {
		this.WareId = wareId;
	}

	public String getPdfurl() {
		return pdfurl;
	}

	public void setPdfurl(String pdfurl) {
		this.pdfurl = pdfurl;
	}

	public String getPdfH5Url() {
		return pdfH5Url;
	}

	public void setPdfH5Url(String pdfH5Url) {
		this.pdfH5Url = pdfH5Url;
	}

	public String getShareLinkUrl() {
		return ShareLinkUrl;
	}

	public void setShareLinkUrl(String shareLinkUrl) {
		this.ShareLinkUrl = shareLinkUrl;
	}

	/**
	 * An int with no unit fixed by this class; it is 0 until setLastStudyTime is called, and only
	 * its getter and setter touch it.
	 */
	private int LastStudyTime;

	public String getWareName() {
		return WareName;
	}

	public void setWareName(String wareName) {
		WareName = wareName;
	}

	public boolean isIsFinish() {
		return IsFinish;
	}

	public void setIsFinish(boolean isFinish) {
		IsFinish = isFinish;
	}

	public boolean isHasVideo() {
		return HasVideo;
	}

	public void setHasVideo(boolean hasVideo) {
		HasVideo = hasVideo;
	}

	public String getSDPath() {
		return SDPath;
	}

	public void setSDPath(String sDPath) {
		SDPath = sDPath;
	}

	public String getHighPath() {
		return HighPath;
	}

	public void setHighPath(String highPath) {
		HighPath = highPath;
	}

	public String getMP4Path() {
		return MP4Path;
	}

	public void setMP4Path(String mP4Path) {
		MP4Path = mP4Path;
	}

	public boolean isIsLastStudy() {
		return IsLastStudy;
	}

	public void setIsLastStudy(boolean isLastStudy) {
		IsLastStudy = isLastStudy;
	}

	public int getLastStudyTime() {
		return LastStudyTime;
	}

	public void setLastStudyTime(int lastStudyTime) {
		LastStudyTime = lastStudyTime;
	}

}
