/*
 * Serializable request base holding one training-institution ID; GetVersionRequest inherits the
 * field and its accessors.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class BaseRequest implements Serializable {
	private int TrainingInstitutionId;//培训机构ID

	public int getTrainingInstitutionId() {
		return TrainingInstitutionId;
	}

	public void setTrainingInstitutionId(int trainingInstitutionId) {
		TrainingInstitutionId = trainingInstitutionId;
	}
}
