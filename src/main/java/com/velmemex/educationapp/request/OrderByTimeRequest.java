/*
 * Serializable request filtering by user, category, a date and a training institution, with plain
 * getters and setters.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class OrderByTimeRequest implements Serializable {
    private String UserId;
    private String CategoryId;
    /**
     * The date travels as a plain String; this class parses and validates nothing, so its format
     * is whatever the caller sets, and it stays null if never set.
     */
    private String Date;
    private int TrainingInstitutionId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }
}
