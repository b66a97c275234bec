/*
 * Wraps a CategorySmallModel in an Info field on top of BaseModel, giving that category payload a
 * single holder object.
 */
package com.velmemex.educationapp.adapter.model;

import com.velmemex.educationapp.response.BaseModel;

import java.io.Serializable;

/**
 * 全部分类，二级分类，小对象实体类
 *
 *
 */
public class AllCategorySmallModel extends BaseModel implements Serializable {
	private CategorySmallModel Info;

	public CategorySmallModel getInfo() {
		return Info;
	}

	public void setInfo(CategorySmallModel info) {
		Info = info;
	}
}
