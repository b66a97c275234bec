/*
 * Adds a Date string to whatever ChooseCategoryRequest carries; the value is stored as given and
 * never parsed.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class LiveFirstGetAllRequest extends ChooseCategoryRequest implements Serializable {

    private String Date;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
