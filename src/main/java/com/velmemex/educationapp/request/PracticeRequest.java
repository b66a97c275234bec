/*
 * Serializable request with category, user and training institution ids, all held as int.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class PracticeRequest implements Serializable {
    /**
     * An int here, whereas DeleteWrongRequest carries Category as a String; left unset it reads 0,
     * like the other two fields.
     */
    private int Category;
    private int UserId;
    private int TrainingInstitutionId;

    public int getCategory() {
        return Category;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }
}
