/*
 * Pairs a month label, held as a String, with the TestListBean entries for that month;
 * YearListBean nests a list of these under each year.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class MonthListBean implements Serializable {
    private String Month;
    private List<TestListBean> TestList;

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public List<TestListBean> getTestList() {
        return TestList;
    }

    public void setTestList(List<TestListBean> testList) {
        TestList = testList;
    }
}
