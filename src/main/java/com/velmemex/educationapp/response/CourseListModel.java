package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class CourseListModel implements Serializable {
    /**
     * Defaults to false, so an unset value reads as no further page.
     */
    private boolean HasNextPage;
    /**
     * Null if never set.
     */
    private List<CourseInfoModel> MyCourseses;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }

    public List<CourseInfoModel> getMyCourseses() {
        return MyCourseses;
    }

    public void setMyCourseses(List<CourseInfoModel> myCourseses) {
        MyCourseses = myCourseses;
    }
}
