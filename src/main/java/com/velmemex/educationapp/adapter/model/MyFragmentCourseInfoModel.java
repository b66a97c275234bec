/*
 * Holds a day count and three yes/no flags, each set and read on its own through its getter and
 * setter.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class MyFragmentCourseInfoModel implements Serializable{

	// 考试剩余天数
	private int LeftDay;
	
	// 是否有考试或者练习
	private boolean IsHasPracticeOrExam;
	
	// 是否有收藏
	private boolean IsHasCollect;
	
	// 是否有错题
	private boolean IsHasMistake;

	/**
	 * LeftDay is 0 when never set, so a caller can't tell an unset value from a real zero.
	 */
	public int getLeftDay() {
		return LeftDay;
	}

	public void setLeftDay(int leftDay) {
		LeftDay = leftDay;
	}

	public boolean isIsHasPracticeOrExam() {
		return IsHasPracticeOrExam;
	}

	public void setIsHasPracticeOrExam(boolean isHasPracticeOrExam) {
		IsHasPracticeOrExam = isHasPracticeOrExam;
	}

	/**
	 * Each flag is false until set, and no flag depends on another or on LeftDay.
	 */
	public boolean isIsHasCollect() {
		return IsHasCollect;
	}

	public void setIsHasCollect(boolean isHasCollect) {
		IsHasCollect = isHasCollect;
	}

	public boolean isIsHasMistake() {
		return IsHasMistake;
	}

	public void setIsHasMistake(boolean isHasMistake) {
		IsHasMistake = isHasMistake;
	}
	
	
}
