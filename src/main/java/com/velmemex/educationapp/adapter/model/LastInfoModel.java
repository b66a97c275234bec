package com.velmemex.educationapp.adapter.model;

/**
 * 模拟考题Model
 */
public class LastInfoModel {

	/**
	 * 是否提交成功
	 */
	public boolean msg;
	/**
	 * 试题集合
	 */
	public LastTestInfoModel info;
}
