/*
 * Response carrying a list of LiveFirstListInfoModel items in Info, extending BaseModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.adapter.model.LiveFirstListInfoModel;

import java.io.Serializable;
import java.util.List;

public class LiveFirstListModel extends BaseModel implements Serializable {
    private List<LiveFirstListInfoModel> Info;

    public List<LiveFirstListInfoModel> getInfo() {
        return Info;
    }

    /**
     * Keeps the given list by reference, and passing null clears the payload.
     */
    public void setInfo(List<LiveFirstListInfoModel> info) {
        Info = info;
    }
}
