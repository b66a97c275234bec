/*
 * Wraps a single industry name in a serializable bean; the name stays null until setIndustryName
 * is called.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class IndustryListBean implements Serializable {
    private String IndustryName;

    public String getIndustryName() {
        return IndustryName;
    }

    public void setIndustryName(String IndustryName) {
        this.IndustryName = IndustryName;
    }
}
