/*
 * Extends BaseModel with a list of CollectQuestionInfoModel items in info. The setter stores the
 * given list by reference without copying it, and the field is null until set.
 */
package com.velmemex.educationapp.request;

import com.velmemex.educationapp.adapter.model.CollectQuestionInfoModel;
import com.velmemex.educationapp.response.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CollectModel extends BaseModel implements Serializable{
    private List<CollectQuestionInfoModel> info;

    public List<CollectQuestionInfoModel> getInfo() {
        return info;
    }

    public void setInfo(List<CollectQuestionInfoModel> info) {
        this.info = info;
    }
    
    

}
