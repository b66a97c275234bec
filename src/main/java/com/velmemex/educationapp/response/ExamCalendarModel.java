/*
 * Response model extending BaseResponse whose Info holds a list of YearListBean entries for an
 * exam calendar.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.YearListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 考试日历
 */
public class ExamCalendarModel extends BaseResponse implements Serializable {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean info) {
        Info = info;
    }

    /**
     * Static nested, so it is built and serialized without an outer ExamCalendarModel; its list is
     * null until setYearList runs.
     */
    public static class InfoBean implements Serializable {
        private List<YearListBean> YearList;

        public List<YearListBean> getYearList() {
            return YearList;
        }

        public void setYearList(List<YearListBean> yearList) {
            YearList = yearList;
        }
    }
}
