/*
 * Serializable record of one practice exam: its ID, an int correct rate, a single string combining
 * date and teacher, and whether it was attempted. The setters store values unchecked, so no range
 * is enforced on RightRate; the ints default to 0 and the flag to false.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class DailyPracticeInfoModel implements Serializable {
	private int ExamId;// 考试id
	private int RightRate;// 正确率
	private String DateAndPeople;// 出卷日期以及出卷老师
	private boolean HasStart;//是否做过

	public int getExamId() {
		return ExamId;
	}

	public void setExamId(int examId) {
		ExamId = examId;
	}

	public int getRightRate() {
		return RightRate;
	}

	public void setRightRate(int rightRate) {
		RightRate = rightRate;
	}

	public String getDateAndPeople() {
		return DateAndPeople;
	}

	public void setDateAndPeople(String dateAndPeople) {
		DateAndPeople = dateAndPeople;
	}

	public boolean isHasStart() {
		return HasStart;
	}

	public void setHasStart(boolean hasStart) {
		HasStart = hasStart;
	}
}
