/*
 * Serializable record for one training institution, holding an int id, an image string, a name, an
 * English name, and course and study counts, each read and written through paired accessors; it
 * does not extend BaseModel.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class TrainingInstitutionModel implements Serializable {

	private String OriginalImg;
	/**
	 * Primitive, so an id that was never set reads as 0.
	 */
	private int TrainingInstitutionId;
	private String Name;
	private String EnglishName;
	/**
	 * The counts are kept as strings, so they are shown as received and cannot be summed or
	 * compared without parsing.
	 */
	private String CourseCountStr;
	private String StudyCountStr;

	public int getTrainingInstitutionId() {
		return TrainingInstitutionId;
	}

	public void setTrainingInstitutionId(int trainingInstitutionId) {
		TrainingInstitutionId = trainingInstitutionId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getEnglishName() {
		return EnglishName;
	}

	public void setEnglishName(String englishName) {
		EnglishName = englishName;
	}

	public String getOriginalImg() {
		return OriginalImg;
	}

	public void setOriginalImg(String originalImg) {
		OriginalImg = originalImg;
	}

	public String getCourseCountStr() {
		return CourseCountStr;
	}

	public void setCourseCountStr(String courseCountStr) {
		CourseCountStr = courseCountStr;
	}

	public String getStudyCountStr() {
		return StudyCountStr;
	}

	public void setStudyCountStr(String studyCountStr) {
		StudyCountStr = studyCountStr;
	}
}
