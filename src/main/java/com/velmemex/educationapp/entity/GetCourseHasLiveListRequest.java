/*
 * Request body for the courses that have live sessions in one month at one training institution.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GetCourseHasLiveListRequest implements Serializable {
    private String Token;
    /**
     * Year and Month are separate strings. Their format, such as a leading zero on the month, is
     * whatever the caller supplies.
     */
    private String Year;
    private String Month;
    /**
     * Unset, this goes out as 0.
     */
    private int TrainingInstitutionId;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }
}
