/*
 * Carries category, user and training institution ids as ints, each 0 until set; CategpryModel
 * extends it without adding fields.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class ChooseCategoryRequest implements Serializable {
    private int CategoryId;
    /**
     * UserId is an int here, while CollectQuestionRequest holds its UserId as a String.
     */
    private int UserId;
    private int TrainingInstitutionId;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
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
