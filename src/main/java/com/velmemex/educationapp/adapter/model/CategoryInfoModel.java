/*
 * Serializable holder for one category entry: a name, a selected flag, and two image strings, one
 * for the selected state and one for the unselected state, with plain getters and setters that
 * check nothing.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class CategoryInfoModel implements Serializable {
    private String CategoryName;
    /**
     * The flag is only stored here; nothing in this class chooses between the two image fields
     * based on it.
     */
    private boolean Selected;
    private String SelectedCategoryImg;
    private String UnSelectedCategoryImg;

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    public String getSelectedCategoryImg() {
        return SelectedCategoryImg;
    }

    public void setSelectedCategoryImg(String selectedCategoryImg) {
        SelectedCategoryImg = selectedCategoryImg;
    }

    public String getUnSelectedCategoryImg() {
        return UnSelectedCategoryImg;
    }

    public void setUnSelectedCategoryImg(String unSelectedCategoryImg) {
        UnSelectedCategoryImg = unSelectedCategoryImg;
    }
}
