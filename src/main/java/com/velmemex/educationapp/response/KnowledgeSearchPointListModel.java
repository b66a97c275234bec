/*
 * Search-result entry pairing a knowledge point id with its display name; both are stored and
 * returned unchanged.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class KnowledgeSearchPointListModel implements Serializable {
    private int PointId;
    private String PointName;

    public int getPointId() {
        return PointId;
    }

    public void setPointId(int pointId) {
        PointId = pointId;
    }

    public String getPointName() {
        return PointName;
    }

    public void setPointName(String pointName) {
        PointName = pointName;
    }
}
