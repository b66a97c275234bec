/*
 * Serializable model of one category with its id, name, two image URLs and a Selected flag.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class IndustryInfoModel implements Serializable {
    private int CategoryId;
    private String CategoryName;
    /**
     * The two image URLs are stored side by side next to the Selected flag; this class never
     * chooses between them, which is left to the caller.
     */
    private String SelectImgUrl;
    private String NormalImgUrl;
    /**
     * A plain boolean, false until setSelected(true) is called; nothing here clears other entries
     * when one is selected.
     */
    private boolean Selected;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getSelectImgUrl() {
        return SelectImgUrl;
    }

    public void setSelectImgUrl(String selectImgUrl) {
        SelectImgUrl = selectImgUrl;
    }

    public String getNormalImgUrl() {
        return NormalImgUrl;
    }

    public void setNormalImgUrl(String normalImgUrl) {
        NormalImgUrl = normalImgUrl;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }
}
