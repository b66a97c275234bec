/*
 * Paged request filtered by category ids, with no token.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class InterestClassEntity implements Serializable {
    private int PageNum;
    private int PageSize;
    /**
     * CategoryIds is one string, not a list. Any joining of several ids into it happens before it
     * is set.
     */
    private String CategoryIds;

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

    public String getCategoryIds() {
        return CategoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        CategoryIds = categoryIds;
    }
}
