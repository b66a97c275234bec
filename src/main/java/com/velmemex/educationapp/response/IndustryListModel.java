/*
 * One page of industry categories, returned as a list together with a flag telling whether another
 * page follows.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

/**
 * 行业列表顶层
 */
public class IndustryListModel implements Serializable {
    /**
     * Default false, so an unset value reads as the last page.
     */
    private boolean HasNextPage;
    private List<IndustryInfoModel> CategoryList;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }

    public List<IndustryInfoModel> getCategoryList() {
        return CategoryList;
    }

    public void setCategoryList(List<IndustryInfoModel> categoryList) {
        CategoryList = categoryList;
    }
}
