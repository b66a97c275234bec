/*
 * Holds one course row: an id, the course name, the teacher's name and sex code, a time string and
 * an order value, with plain accessors.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

/**
 * 课程实体类
 *
 *
 */
public class CourseModel implements Serializable {
    private int id;
    /**
     * Although it is named like a flag, this is an int, and its getter isOrder returns the raw int
     * rather than a boolean, so callers must compare it against codes themselves.
     */
    private int isOrder;

    private String courseName;
    private int techerSex;
    private String techerName;
    /**
     * Kept as free text; nothing here parses or validates it.
     */
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getTecherSex() {
        return techerSex;
    }

    public void setTecherSex(int techerSex) {
        this.techerSex = techerSex;
    }

    public String getTecherName() {
        return techerName;
    }

    public void setTecherName(String techerName) {
        this.techerName = techerName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int isOrder() {
        return isOrder;
    }

    public void setOrder(int order) {
        isOrder = order;
    }
}
