package com.velmemex.educationapp.adapter.model;

import java.util.List;

/**
 * 资讯 Model
 */
public class InformationModel {

	/**
	 * 是否提交成功
	 */
	public boolean msg;
	/**
	 * 资讯集合
	 */
	public List<InfomationInfoModel> info;
}
