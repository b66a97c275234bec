/*
 * Response envelope whose Info payload is a list of TrainingInstitutionModel entries; a missing
 * list leaves it null.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.TrainingInstitutionModel;

import java.io.Serializable;
import java.util.List;

public class GetTrainingInstitutionResponse extends BaseResponse implements Serializable {

    private List<TrainingInstitutionModel> Info;

    public List<TrainingInstitutionModel> getInfo() {
        return Info;
    }

    public void setInfo(List<TrainingInstitutionModel> Info) {
        this.Info = Info;
    }
}
