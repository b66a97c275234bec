/*
 * Serializable request for a paged query filtered by user, category and training institution, with
 * plain getters and setters.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class HistoryRequest implements Serializable {
    private String UserId;
    private String CategoryId;
    /**
     * The page number is carried as a String, so callers format it themselves;
     * InformationListResquest carries its page as an int instead.
     */
    private String Page;
    /**
     * Reads 0 if never set, unlike the String fields above, which stay null.
     */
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

    public String getPage() {
        return Page;
    }

    public void setPage(String page) {
        Page = page;
    }

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }
}
