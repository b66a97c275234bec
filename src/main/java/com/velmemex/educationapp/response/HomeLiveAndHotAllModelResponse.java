/*
 * Response wrapping one HomeLiveAndHotModel object in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.HomeLiveAndHotModel;

import java.io.Serializable;

public class HomeLiveAndHotAllModelResponse extends BaseModel implements Serializable {
    /**
     * Holds a single object here, not a list, and is null until setInfo runs.
     */
    private HomeLiveAndHotModel Info;

    public HomeLiveAndHotModel getInfo() {
        return Info;
    }

    public void setInfo(HomeLiveAndHotModel info) {
        Info = info;
    }
}
