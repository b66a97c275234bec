/*
 * Pairs a token string with a training-institution id so that both travel together in one
 * serializable object.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class InstitutionIdEntity implements Serializable {
    private String Token;
    /**
     * An int, so an unset id reads as 0 rather than null, and a caller cannot tell "unset" from an
     * id of 0.
     */
    private int TrainingInstitutionId;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }
}
