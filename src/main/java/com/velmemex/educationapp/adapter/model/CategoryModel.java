/*
 * Holds one second-level category: its numeric id, display name, two image URLs and an IsSelect
 * flag, with plain accessors and no logic.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

/**
 * 全部分类，二级分类，二级对象实体类
 *
 *
 */
public class CategoryModel implements Serializable {
	private int CategoryId;
	/**
	 * Selection state is set through setSelect and read through isSelect; nothing here keeps it
	 * exclusive across categories.
	 */
	private boolean IsSelect;
	private String CategoryName;
	private String CategoryImgUrl;
	private String HasChoosedImgUrl; // 选中后图标（白色）

	public String getHasChoosedImgUrl() {
		return HasChoosedImgUrl;
	}

	public void setHasChoosedImgUrl(String hasChoosedImgUrl) {
		HasChoosedImgUrl = hasChoosedImgUrl;
	}

	public int getCategoryId() {
		return CategoryId;
	}
	public boolean isSelect() {
		return IsSelect;
	}
	public void setSelect(boolean isSelect) {
		IsSelect = isSelect;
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
	public String getCategoryImgUrl() {
		return CategoryImgUrl;
	}
	public void setCategoryImgUrl(String categoryImgUrl) {
		CategoryImgUrl = categoryImgUrl;
	}
}
