/*
 * Request body for a check-in submission, adding the position to the fields inherited from
 * CaptureEntity.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

/**
 * Adds the location of the check-in to what CaptureEntity carries.
 */
public class CaptureSubmitEntity extends CaptureEntity implements Serializable {

    /**
     * Latitude and longitude are strings, while GaoEntity holds them as doubles, so a value like
     * 31.2 must be turned into "31.2" before it is set here.
     */
    private String Latitude;
    private String Longitude;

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
