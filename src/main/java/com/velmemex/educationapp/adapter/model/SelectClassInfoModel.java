/*
 * Serializable pair of a class id and a class name with plain accessors; an unset id reads as 0
 * and an unset name as null.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class SelectClassInfoModel implements Serializable {
    private int ClassId;
    private String ClassName;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }
}
