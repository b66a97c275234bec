/*
 * Paged request for the entries under one point id, with no token.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class KnowedgeSearchThreeRequest implements Serializable {
    /**
     * The id and the paging values all default to 0 when unset.
     */
    private int PointId;
    private int PageNum;
    private int PageSize;

    public int getPointId() {
        return PointId;
    }

    public void setPointId(int pointId) {
        PointId = pointId;
    }

    public int getPageNum() {
        return PageNum;
    }

    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
