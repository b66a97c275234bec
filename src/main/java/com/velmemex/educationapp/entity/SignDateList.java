/*
 * Holds the list of SignDate entries. The list is null until it is set, and a null list is
 * distinct from an empty one.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class SignDateList implements Serializable {
    private List<SignDate> SignTimeList;

    public List<SignDate> getSignTimeList() {
        return SignTimeList;
    }

    public void setSignTimeList(List<SignDate> signTimeList) {
        SignTimeList = signTimeList;
    }
}
