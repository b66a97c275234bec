/*
 * Request body for the courses of one day at one training institution.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GetCourseByDateRequest implements Serializable {
    private String Token;
    /**
     * Date is sent as a string exactly as set; this class does no parsing or formatting.
     */
    private String Date;
    /**
     * Defaults to 0 when the caller does not set it.
     */
    private int TrainingInstitutionId;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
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
