/*
 * Serializable bean for one selectable course entry: id, name, image reference, learner count,
 * hours, price, flags for being in the shopping cart, having course ware and being an audition,
 * plus a total ware count and a downloaded-ware count. Every field is private and is reached only
 * through its getter and setter pair, which read or assign the field directly with no checks or
 * derived values.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class SelectCourseItemInfoModel implements Serializable {
	private int CourseId;
	private String CourseName;
	private String CourseImg;
	private int LearnNum;
	private int CourseHours;
	/**
	 * Held as a float, so a price such as 0.1 is stored as the nearest binary fraction, not
	 * exactly.
	 */
	private float CoursePrice;
	private boolean HasInShoppingCar;
	private boolean HasWare;
	private boolean IsAuditions;
	private int WareNum;
	private int hasDownWareNum;
	public int getWareNum() {
		return WareNum;
	}
	public void setWareNum(int wareNum) {
		WareNum = wareNum;
	}
	public int getHasDownWareNum() {
		return hasDownWareNum;
	}
	public void setHasDownWareNum(int hasDownWareNum) {
		this.hasDownWareNum = hasDownWareNum;
	}
	public boolean isAuditions() {
		return IsAuditions;
	}
	public void setIsAuditions(boolean isAuditions) {
		IsAuditions = isAuditions;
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
	public String getCourseImg() {
		return CourseImg;
	}
	public void setCourseImg(String courseImg) {
		CourseImg = courseImg;
	}
	public int getLearnNum() {
		return LearnNum;
	}
	public void setLearnNum(int learnNum) {
		LearnNum = learnNum;
	}
	public int getCourseHours() {
		return CourseHours;
	}
	public void setCourseHours(int courseHours) {
		CourseHours = courseHours;
	}
	public float getCoursePrice() {
		return CoursePrice;
	}
	public void setCoursePrice(float coursePrice) {
		CoursePrice = coursePrice;
	}
	public boolean isHasInShoppingCar() {
		return HasInShoppingCar;
	}
	public void setHasInShoppingCar(boolean hasInShoppingCar) {
		HasInShoppingCar = hasInShoppingCar;
	}
	public boolean isHasWare() {
		return HasWare;
	}
	public void setHasWare(boolean hasWare) {
		HasWare = hasWare;
	}
}
