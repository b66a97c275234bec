/*
 * Holds int user and region ids alongside CourseIds and BuyPrice strings, each with a plain getter
 * and setter.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class OrderConfimRequest implements Serializable {
	private int UserId;
	/**
	 * CourseIds and BuyPrice stay raw strings; nothing here splits, parses or checks them.
	 */
	private String CourseIds;
	private String BuyPrice;
	private int RegionId;
	
	public int getUserId() {
		return UserId;
	}
	public void setUserId(int userId) {
		UserId = userId;
	}
	public String getCourseIds() {
		return CourseIds;
	}
	public void setCourseIds(String courseIds) {
		CourseIds = courseIds;
	}
	public String getBuyPrice() {
		return BuyPrice;
	}
	public void setBuyPrice(String buyPrice) {
		BuyPrice = buyPrice;
	}
	public int getRegionId() {
		return RegionId;
	}
	public void setRegionId(int regionId) {
		RegionId = regionId;
	}
}
