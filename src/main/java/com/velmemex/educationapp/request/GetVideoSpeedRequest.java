/*
 * Pairs an int user id with an int WareId. The accessors do no checks, so both read 0 until their
 * setters run.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class GetVideoSpeedRequest implements Serializable {
    private int UserId;
    private int WareId;
    public int getUserId() {
        return UserId;
    }
    public void setUserId(int userId) {
        UserId = userId;
    }
    public int getWareId() {
        return WareId;
    }
    public void setWareId(int wareId) {
        WareId = wareId;
    }
}
