/*
 * Serializable request carrying a training institution id and a username. The int id reads 0 when
 * never set, while Username stays null, and the getters return the fields unchanged.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class FindPasswardRequest implements Serializable {
    private int TrainingInstitutionId;
    private String Username;

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }
}
