package com.velmemex.educationapp.entity;

import com.velmemex.educationapp.response.CourseInfoModel;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one page of course results: a next-page flag plus the CourseInfoModel items for that page.
 */
public class InterestCourseInfoEntity implements Serializable {
    /**
     * A primitive boolean, so it reads false when never set, which looks the same as "no further
     * page".
     */
    private boolean HasNextPage;
    private List<CourseInfoModel> TouristsCourseList;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null until the list is set.
     */
    public List<CourseInfoModel> getTouristsCourseList() {
        return TouristsCourseList;
    }

    public void setTouristsCourseList(List<CourseInfoModel> touristsCourseList) {
        TouristsCourseList = touristsCourseList;
    }
}
