/*
 * Serializable model holding one subject name String, null until setSubjectName is called.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class SubjectInfoModel implements Serializable {
    private String SubjectName;

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }
}
