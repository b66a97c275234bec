/*
 * Pairs a success flag with order entries in a list that starts empty.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

public class OrderModel {

	public boolean msg;

	public List<OrderInfoModel> info = new ArrayList<OrderInfoModel>();
}
