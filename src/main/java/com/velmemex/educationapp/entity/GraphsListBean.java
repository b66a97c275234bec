/*
 * Serializable pairing of an int CurveType with a list of LearnCurveListBean entries. The list is
 * stored and returned by reference, so changes to it are shared, and it stays null until set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class GraphsListBean implements Serializable {
    private int CurveType;
    private List<LearnCurveListBean> LearnCurveList;

    public int getCurveType() {
        return CurveType;
    }

    public void setCurveType(int CurveType) {
        this.CurveType = CurveType;
    }

    public List<LearnCurveListBean> getLearnCurveList() {
        return LearnCurveList;
    }

    public void setLearnCurveList(List<LearnCurveListBean> LearnCurveList) {
        this.LearnCurveList = LearnCurveList;
    }


}
