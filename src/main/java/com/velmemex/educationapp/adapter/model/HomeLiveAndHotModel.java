/*
 * Pairs the home page's live list with its hot course list in one holder; both lists are stored
 * and returned by reference and stay null until set.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

/**
 * 首页直播和热门课件对象实体类
 *
 *
 */
public class HomeLiveAndHotModel implements Serializable {
    private List<HomeLiveInfoModel> AppLiveList;
    private List<HomeHotCourseInfoModel> CourseList;

    public List<HomeLiveInfoModel> getAppLiveList() {
        return AppLiveList;
    }

    public void setAppLiveList(List<HomeLiveInfoModel> appLiveList) {
        AppLiveList = appLiveList;
    }

    public List<HomeHotCourseInfoModel> getCourseList() {
        return CourseList;
    }

    public void setCourseList(List<HomeHotCourseInfoModel> courseList) {
        CourseList = courseList;
    }
}
