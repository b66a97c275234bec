/*
 * Adds to MainRequest one String of class IDs, stored unparsed; how several IDs are joined is left
 * to callers.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class ClassRequest extends MainRequest implements Serializable {
    private String ClassIds;

    public String getClassIds() {
        return ClassIds;
    }

    public void setClassIds(String classIds) {
        ClassIds = classIds;
    }
}
