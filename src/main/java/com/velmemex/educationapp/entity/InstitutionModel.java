/*
 * Holds just one int institution id behind a plain getter and setter; it defaults to 0.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class InstitutionModel implements Serializable{
    private int InstitutionId;

    public int getInstitutionId() {
        return InstitutionId;
    }

    public void setInstitutionId(int institutionId) {
        InstitutionId = institutionId;
    }
}
