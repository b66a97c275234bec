/*
 * Base class holding a single int TrainingInstitutionId. HasLiveDateRequest, OrderRequest and
 * SubmitOrderRequest extend it to inherit that field.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class IndustryModel implements Serializable {
    /**
     * 教育行业ID
     */
    private int TrainingInstitutionId;

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }
}
