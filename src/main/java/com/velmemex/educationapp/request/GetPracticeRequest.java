/*
 * Serializable request pairing a user id with a WareId, both Strings left null until set; the
 * getters hand back exactly what was stored.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class GetPracticeRequest implements Serializable {
    private String UserId;
    private String WareId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getWareId() {
        return WareId;
    }

    public void setWareId(String wareId) {
        WareId = wareId;
    }
}
