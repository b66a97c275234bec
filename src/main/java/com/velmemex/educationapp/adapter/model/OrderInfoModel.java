/*
 * Describes one order: its id, total price, order number, purchase time and the list of
 * OrderCourseInfoModel entries it covers.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

public class OrderInfoModel implements Serializable {

	// 订单ID
	private int OrderId;
	
	// 总金额
	private float AllPrice;
	
	//订单号
	private String OrderNumber;
	
	// 购买时间
	private String BuyTime;
	
	// 订单下面的课程信息
	private List<OrderCourseInfoModel> OrderCourseList;

	public int getOrderId() {
		return OrderId;
	}

	public void setOrderId(int orderId) {
		OrderId = orderId;
	}

	/**
	 * The total is a float that is stored as given, not recomputed from OrderCourseList. A float
	 * cannot hold most decimal amounts exactly; 0.1, for example, has no exact float value.
	 */
	public float getAllPrice() {
		return AllPrice;
	}

	public void setAllPrice(float allPrice) {
		AllPrice = allPrice;
	}

	/**
	 * OrderNumber is text while OrderId is an int, and the two are separate identifiers.
	 */
	public String getOrderNumber() {
		return OrderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		OrderNumber = orderNumber;
	}

	public String getBuyTime() {
		return BuyTime;
	}

	public void setBuyTime(String buyTime) {
		BuyTime = buyTime;
	}

	public List<OrderCourseInfoModel> getOrderCourseList() {
		return OrderCourseList;
	}

	public void setOrderCourseList(List<OrderCourseInfoModel> orderCourseList) {
		OrderCourseList = orderCourseList;
	}
	
	
}
