/*
 * Holds one category's id and name, plus a selection flag that starts unchecked.
 */
package com.velmemex.educationapp.adapter.model;

public class AllCategorymodel {
	
	/**
	 * 分类id
	 */
	public int CategoryId;
	/**
	 * 分类名称
	 */
	public String Name;
	/**
	 * 是否选中状态
	 */
	public boolean isCheck = false;
}
