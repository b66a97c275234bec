/*
 * Describes one industry in the user's college view: its id, name and image, plus the list of
 * CategoryInfoModel entries that belong to it.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的学院实体类
 *
 *
 */
public class CollegeInfoModel implements Serializable {
    private int IndustryId;
    private String IndustryName;
    private String IndustryImg;
    /**
     * Stored and returned by reference, with no copy and no empty default, so a list that is never
     * set reads back as null.
     */
    private List<CategoryInfoModel> CategoryList;

    public int getIndustryId() {
        return IndustryId;
    }

    public void setIndustryId(int industryId) {
        IndustryId = industryId;
    }

    public String getIndustryName() {
        return IndustryName;
    }

    public void setIndustryName(String industryName) {
        IndustryName = industryName;
    }

    public String getIndustryImg() {
        return IndustryImg;
    }

    public void setIndustryImg(String industryImg) {
        IndustryImg = industryImg;
    }

    public List<CategoryInfoModel> getCategoryList() {
        return CategoryList;
    }

    public void setCategoryList(List<CategoryInfoModel> categoryList) {
        CategoryList = categoryList;
    }
}
