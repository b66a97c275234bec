/*
 * The top of a year, month and test tree: an int Year with its MonthListBean list, where each
 * month holds TestListBean entries.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class YearListBean implements Serializable {
    private int Year;
    private List<MonthListBean> MonthList;

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }

    public List<MonthListBean> getMonthList() {
        return MonthList;
    }

    public void setMonthList(List<MonthListBean> monthList) {
        MonthList = monthList;
    }
}
