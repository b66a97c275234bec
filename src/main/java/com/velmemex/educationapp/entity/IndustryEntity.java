/*
 * Paging-only request carrying a page index and a page size, with no token or filter.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class IndustryEntity implements Serializable {
    /**
     * Both default to 0 when not set.
     */
    private int PageNum;
    private int PageSize;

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
