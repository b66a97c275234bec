/*
 * Holds only an int TrainingInstitutionId, the same field IndustryModel declares. It is a
 * standalone class, outside that hierarchy.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class IndustryRequest implements Serializable {
    
    /**教育行业ID*/
    private  int TrainingInstitutionId;
    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }
    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }
    
}
