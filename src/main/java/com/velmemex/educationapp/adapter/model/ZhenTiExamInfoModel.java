/*
 * Serializable bean linking an exam to a course: course name, exam name, and the ids held in
 * CousrseId and ExamId. Each private field is read and written only through its matching getter
 * and setter, with no validation.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class ZhenTiExamInfoModel implements Serializable {
	private String CourseName;
	private String ExamName;
	private int CousrseId;
	private int ExamId;

	public int getExamId() {
		return ExamId;
	}

	public void setExamId(int examId) {
		ExamId = examId;
	}

	public String getCourseName() {
		return CourseName;
	}

	public void setCourseName(String courseName) {
		CourseName = courseName;
	}

	public String getExamName() {
		return ExamName;
	}

	public void setExamName(String examName) {
		ExamName = examName;
	}

	public int getCousrseId() {
		return CousrseId;
	}

	public void setCousrseId(int cousrseId) {
		CousrseId = cousrseId;
	}
}
