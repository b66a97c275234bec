/*
 * Paged request for schools near a position. It needs no token, unlike most of its siblings.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class GetNearSchoolEntity implements Serializable {
    private int PageNum;
    private int PageSize;
    /**
     * Coordinates are strings here, so a double from GaoEntity must be converted before it is set.
     */
    private String Latitude;
    private String Longitude;

    public int getPageNum() {
        return PageNum;
    }

    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }
}
