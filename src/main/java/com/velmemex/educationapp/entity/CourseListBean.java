/*
 * One course entry from a course list, giving its name, place and start time.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class CourseListBean implements Serializable {
    private String Name;
    private String Place;
    /**
     * StartTime is kept as text exactly as received; nothing here parses it or checks its format.
     */
    private String StartTime;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPlace() {
        return Place;
    }

    public void setPlace(String place) {
        Place = place;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }
}
