/*
 * Paged request for messages at one training institution, filtered by Type, with the session
 * token.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GetMessageListEntity implements Serializable {
    private String Token;
    /**
     * All four ints default to 0, so a caller must set each one it needs.
     */
    private int TrainingInstitutionId;
    private int PageNum;
    private int PageSize;
    /**
     * Type is sent as given, with no range check.
     */
    private int Type;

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

    public int getPageNum() {
        return PageNum;
    }

    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
