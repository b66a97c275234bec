/*
 * Adds an int UserId to the inherited TrainingInstitutionId; both read 0 until set.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class OrderRequest extends IndustryModel implements Serializable {
    /**
     * 用户id
     */
    private int UserId;


    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

}
