/*
 * Adds a user id, a CourseIds string, a region id and an order Type to the inherited
 * TrainingInstitutionId.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class SubmitOrderRequest extends IndustryModel implements Serializable {
    private int UserId;
    private String CourseIds;
    private int RegionId;
    /**
     * 1表示选课下单，2表示购物车下单
     */
    private int Type;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getCourseIds() {
        return CourseIds;
    }

    public void setCourseIds(String courseIds) {
        CourseIds = courseIds;
    }

    public int getRegionId() {
        return RegionId;
    }

    public void setRegionId(int regionId) {
        RegionId = regionId;
    }

    public int getType() {
        return Type;
    }

    /**
     * The field comment gives Type as 1 or 2. The setter accepts any int, and an unset Type reads
     * 0, which matches neither meaning.
     */
    public void setType(int type) {
        Type = type;
    }

}
