/*
 * Response holding a list of HomeImgModel items in Info, on top of BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.HomeImgModel;

import java.io.Serializable;
import java.util.List;

public class HomeImgAllModelResponse extends BaseModel implements Serializable {
    private List<HomeImgModel> Info;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<HomeImgModel> getInfo() {
        return Info;
    }

    public void setInfo(List<HomeImgModel> info) {
        Info = info;
    }
}
