/*
 * Carries what a live course screen reads at once: teacher image, id, name and description, course
 * id, name and features, a video URL, chat login fields and sign-in state. It is a Serializable
 * bean with no logic, so int ids default to 0, the two flags to false and strings to null until
 * set.
 */
package com.velmemex.educationapp.activity.model;

import java.io.Serializable;

/**
 * 直播信息实体
 */
public class LiveInfoModel implements Serializable {

	private String TeacherImg;
	/**
	 * TeacherId and CourseId are ints, so an unset id reads as 0 rather than null.
	 */
	private int TeacherId;
	private String TeacherName;
	private String TeacherDesc;
	private String CourseFeatures;
	private int CourseId;
	private String CourseName;
	private String VideoUrl;
	/**
	 * ChatIsBuild is stored apart from the chat fields below; nothing here ties it to whether
	 * ChatId or the login fields are set, so each has to be checked on its own.
	 */
	private boolean ChatIsBuild;
	/**
	 * The chat user name, password and ChatId repeat three fields of ChatEntity, but the two
	 * classes share no type or conversion here.
	 */
	private String HuanXinUserName;
	private String HuanXinPassword;
	private String ChatId;
	private boolean IsSignIn;

	public String getTeacherImg() {
		return TeacherImg;
	}

	public void setTeacherImg(String teacherImg) {
		TeacherImg = teacherImg;
	}

	public int getCourseId() {
		return CourseId;
	}

	public void setCourseId(int courseId) {
		CourseId = courseId;
	}

	public String getCourseName() {
		return CourseName;
	}

	public void setCourseName(String courseName) {
		CourseName = courseName;
	}

	public int getTeacherId() {
		return TeacherId;
	}

	public void setTeacherId(int teacherId) {
		TeacherId = teacherId;
	}

	public String getTeacherName() {
		return TeacherName;
	}

	public void setTeacherName(String teacherName) {
		TeacherName = teacherName;
	}

	public String getTeacherDesc() {
		return TeacherDesc;
	}

	public void setTeacherDesc(String teacherDesc) {
		TeacherDesc = teacherDesc;
	}

	public String getCourseFeatures() {
		return CourseFeatures;
	}

	public void setCourseFeatures(String courseFeatures) {
		CourseFeatures = courseFeatures;
	}

	public String getVideoUrl() {
		return VideoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		VideoUrl = videoUrl;
	}

	public boolean isChatIsBuild() {
		return ChatIsBuild;
	}

	public void setChatIsBuild(boolean chatIsBuild) {
		ChatIsBuild = chatIsBuild;
	}

	public String getHuanXinUserName() {
		return HuanXinUserName;
	}

	public void setHuanXinUserName(String huanXinUserName) {
		HuanXinUserName = huanXinUserName;
	}

	public String getHuanXinPassword() {
		return HuanXinPassword;
	}

	public void setHuanXinPassword(String huanXinPassword) {
		HuanXinPassword = huanXinPassword;
	}

	public String getChatId() {
		return ChatId;
	}

	public void setChatId(String chatId) {
		ChatId = chatId;
	}

	public boolean isIsSignIn() {
		return IsSignIn;
	}

	/**
	 * The setter's parameter is named signIn and the getter is isIsSignIn; both act on the one
	 * IsSignIn field, which defaults to false.
	 */
	public void setIsSignIn(boolean signIn) {
		IsSignIn = signIn;
	}

}
