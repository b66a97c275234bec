package com.velmemex.educationapp.adapter.model;

/**
 * 选项信息
 */
public class LastTestOptionInfoModel {

	/**
	 * 选项id
	 */
	public int optionId;

	/**
	 * 选项内容
	 */
	public String optionContent;

	/**
	 * 是否是答案的标示
	 */
	public boolean isAnswer;

}
