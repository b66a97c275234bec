/*
 * Serializable holder for a list of DateListBean entries; getDateList returns the stored list
 * itself, or null before setDateList is called.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.DateListBean;
import java.io.Serializable;
import java.util.List;

public class GetCourseHasLiveListInfo implements Serializable {
    private List<DateListBean> DateList;

    public List<DateListBean> getDateList() {
        return DateList;
    }

    public void setDateList(List<DateListBean> dateList) {
        DateList = dateList;
    }
}
