/*
 * Holds one SchoolId as an int, whereas SubmitInfoEntity keeps its school id as text.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class SchoolDescEntity implements Serializable {

    /**
     * SchoolId : 1
     */

    private int SchoolId;

    public int getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(int schoolId) {
        SchoolId = schoolId;
    }
}
