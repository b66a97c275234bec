/*
 * Bundles four string fields, UserId, Selected, ClassId and SequenceWay, with plain accessors that
 * store values unchecked, so any may be null. Selected and SequenceWay are strings rather than
 * booleans or enums, so their allowed text is fixed only by the code that fills and reads them.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class HasSelectedRequest implements Serializable {
    private String UserId;
    private String Selected;
    private String ClassId;
    private String SequenceWay;
    public String getUserId() {
        return UserId;
    }
    public void setUserId(String userId) {
        UserId = userId;
    }
    public String getSelected() {
        return Selected;
    }
    public void setSelected(String selected) {
        Selected = selected;
    }
    public String getClassId() {
        return ClassId;
    }
    public void setClassId(String classId) {
        ClassId = classId;
    }
    public String getSequenceWay() {
        return SequenceWay;
    }
    public void setSequenceWay(String sequenceWay) {
        SequenceWay = sequenceWay;
    }
   
}
