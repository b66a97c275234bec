package com.velmemex.educationapp.adapter.model;

/**
 * 资讯信息
 */
public class InfomationInfoModel {

	/**
	 * 资讯id
	 */
	public int InfoId;
	/**
	 * 资讯来源
	 */
	public String InfoFrom;
	/**
	 * 图片地址
	 */
	public String InfoPhotoUrl;
	/**
	 * 标题
	 */
	public String InfoTitle;
	/**
	 * 发布时间
	 */
	public String InfoTime;
}
