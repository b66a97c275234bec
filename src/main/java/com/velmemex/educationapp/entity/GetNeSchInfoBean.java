/*
 * Serializable page of SchoolListBean entries, with a flag telling whether another page follows.
 * The list is stored and returned by reference and is null until set.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class GetNeSchInfoBean implements Serializable {
    private boolean HasNextPage;
    private List<SchoolListBean> SchoolList;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }

    public List<SchoolListBean> getSchoolList() {
        return SchoolList;
    }

    public void setSchoolList(List<SchoolListBean> schoolList) {
        SchoolList = schoolList;
    }
}
