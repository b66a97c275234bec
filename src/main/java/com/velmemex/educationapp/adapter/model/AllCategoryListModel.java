/*
 * Response wrapper pairing a success flag with a list of category entries.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.List;

public class AllCategoryListModel {
	
	/**
	 * 是否成功
	 */
	public boolean msg;
	/**
	 * 分类集合
	 */
	public List<AllCategorymodel> info;
}
