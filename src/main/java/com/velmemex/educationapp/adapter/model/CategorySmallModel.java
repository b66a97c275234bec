/*
 * Groups a list of CategoryModel entries with an unread-message flag; the list is stored and
 * returned by reference and stays null until set.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

/**
 * 全部分类，二级分类，小对象实体类
 *
 *
 */
public class CategorySmallModel implements Serializable {
	private boolean IsHasNoReadMsg; // 是否有未读消息
	private List<CategoryModel> ResultList;

	public boolean isIsHasNoReadMsg() {
		return IsHasNoReadMsg;
	}

	public void setIsHasNoReadMsg(boolean isHasNoReadMsg) {
		IsHasNoReadMsg = isHasNoReadMsg;
	}

	public List<CategoryModel> getResultList() {
		return ResultList;
	}

	public void setResultList(List<CategoryModel> resultList) {
		ResultList = resultList;
	}
}
