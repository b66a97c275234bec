/*
 * Serializable state of one on-demand courseware item. It holds server-style fields (ID, name,
 * video URL, features, teacher details, practice, audition and last-studied flags) next to local
 * flags for play and download state. Every accessor reads or writes a single field, and none
 * depends on another.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class DemandCourseWareInfoModel implements Serializable {

	private String CourseFeatures;
	private int CourseWareId;
	private String CourseWareName;
	private String VideoUrl;
	/**
	 * The field isPlay and the method isPlay() share a name, which Java allows; setPlay is the
	 * matching setter.
	 */
	private boolean isPlay;//判断是否正在播放
	private boolean HasPractice;//是否有随堂练习
	private boolean IsLastStudyWareId;//是否是最后学习课的ID
	private String TeacherImg;
	private String TeacherName;
	private String TeacherDescription;
	private boolean IsAudition;//是否是试听课
	/**
	 * isDownload and hasDownload are separate flags with separate accessors. Nothing here keeps
	 * them consistent, so a caller that changes one must decide about the other.
	 */
	private boolean isDownload;

	private boolean hasDownload;
	/**
	 * An MP4 path string, set through setMP4Path and kept apart from VideoUrl.
	 */
	private String MP4Path;


	
	
	public boolean isHasDownload() {
		return hasDownload;
	}

	public void setHasDownload(boolean hasDownload) {
		this.hasDownload = hasDownload;
	}

	public boolean isDownload() {
		return isDownload;
	}

	public void setIsDownload(boolean isDownload) {
		this.isDownload = isDownload;
	}

	public String getMP4Path() {
		return MP4Path;
	}

	public void setMP4Path(String mP4Path) {
		MP4Path = mP4Path;
	}

	public int getCourseWareId() {
		return CourseWareId;
	}

	public void setCourseWareId(int courseWareId) {
		CourseWareId = courseWareId;
	}

	public String getCourseWareName() {
		return CourseWareName;
	}

	public void setCourseWareName(String courseWareName) {
		CourseWareName = courseWareName;
	}

	public String getVideoUrl() {
		return VideoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		VideoUrl = videoUrl;
	}




	public String getCourseFeatures() {
		return CourseFeatures;
	}

	public void setCourseFeatures(String courseFeatures) {
		CourseFeatures = courseFeatures;
	}
	public boolean isPlay() {
		return isPlay;
	}

	public void setPlay(boolean isPlay) {
		this.isPlay = isPlay;
	}

	public boolean isHasPractice() {
		return HasPractice;
	}

	public void setHasPractice(boolean hasPractice) {
		HasPractice = hasPractice;
	}

	/**
	 * Named with a doubled "is" because the field itself begins with Is; setIsLastStudyWareId is
	 * its setter.
	 */
	public boolean isIsLastStudyWareId() {
		return IsLastStudyWareId;
	}

	public void setIsLastStudyWareId(boolean isLastStudyWareId) {
		this.IsLastStudyWareId = isLastStudyWareId;
	}
	
	public String getTeacherImg() {
		return TeacherImg;
	}

	public void setTeacherImg(String teacherImg) {
		TeacherImg = teacherImg;
	}

	public String getTeacherName() {
		return TeacherName;
	}

	public void setTeacherName(String teacherName) {
		TeacherName = teacherName;
	}

	public String getTeacherDescription() {
		return TeacherDescription;
	}

	public void setTeacherDescription(String teacherDescription) {
		TeacherDescription = teacherDescription;
	}

	
	/**
	 * Same doubled-prefix pattern as isIsLastStudyWareId, here for the audition flag.
	 */
	public boolean isIsAudition() {
		return IsAudition;
	}

	public void setIsAudition(boolean isAudition) {
		IsAudition = isAudition;
	}
}
