/*
 * Wraps a success flag and one category's collected-question details.
 */
package com.velmemex.educationapp.adapter.model;

public class CollectInfoModel {

	/**
	 * 是否提交成功
	 */
	public boolean msg;
	
	public CollectCategoryInfoModel info;
}
