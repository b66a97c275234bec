/*
 * Holds one SectionId as a primitive int, so an instance that was never set reports 0 rather than
 * an absent value.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class OnLineStateModel implements Serializable {

    /**
     * SectionId : 3
     */

    private int SectionId;

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }
}
