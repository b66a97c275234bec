/*
 * Serializable request holding a user id, a category and a training institution id, read and
 * written only through plain getters and setters.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class DeleteWrongRequest implements Serializable {
    private String UserId;
    private String Category;
    /**
     * Reads 0 when the setter is never called, while UserId and Category, being Strings, stay null
     * instead.
     */
    private int TrainingInstitutionId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }
}
