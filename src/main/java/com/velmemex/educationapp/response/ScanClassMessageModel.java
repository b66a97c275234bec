/*
 * Serializable model describing a class session: class name, course name, course time and course
 * address, all as Strings.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class ScanClassMessageModel implements Serializable {
    private String ClassName;
    private String CourseName;
    /**
     * CourseTime is kept as text, so no time zone or format is applied here; every field stays
     * null until its setter runs.
     */
    private String CourseTime;
    private String CourseAddress;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getCourseTime() {
        return CourseTime;
    }

    public void setCourseTime(String courseTime) {
        CourseTime = courseTime;
    }

    public String getCourseAddress() {
        return CourseAddress;
    }

    public void setCourseAddress(String courseAddress) {
        CourseAddress = courseAddress;
    }
}
