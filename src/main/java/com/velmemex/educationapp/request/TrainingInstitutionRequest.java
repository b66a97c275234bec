/*
 * Adds an int TrainingInstitutionId to what UserIdRequest carries; unset, it reads 0.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class TrainingInstitutionRequest extends UserIdRequest implements Serializable {
	private int TrainingInstitutionId;

	public int getTrainingInstitutionId() {
		return TrainingInstitutionId;
	}

	public void setTrainingInstitutionId(int trainingInstitutionId) {
		TrainingInstitutionId = trainingInstitutionId;
	}
	
}
