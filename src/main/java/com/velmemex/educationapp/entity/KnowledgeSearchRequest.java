/*
 * Paged search within one course by a point string, with no token.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class KnowledgeSearchRequest implements Serializable {
    private int CourseId;
    /**
     * PointStr is sent as set; this class does no trimming and does not reject empty text.
     */
    private String PointStr;
    private int PageNum;
    private int PageSize;

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getPointStr() {
        return PointStr;
    }

    public void setPointStr(String pointStr) {
        PointStr = pointStr;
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
