/*
 * Top of the plan data: it holds the month list, each month holding its day entries, next to a
 * separate list of TestingInfoModel items.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

public class PlanInfoModel implements Serializable{

	private List<PlanForMonthInfoModel> PlanForMonthList;

	/**
	 * Independent of PlanForMonthList, and neither list is read or checked against the other.
	 */
	private List<TestingInfoModel> TestingList;

	public List<PlanForMonthInfoModel> getPlanForMonthList() {
		return PlanForMonthList;
	}

	public void setPlanForMonthList(List<PlanForMonthInfoModel> planForMonthList) {
		PlanForMonthList = planForMonthList;
	}

	public List<TestingInfoModel> getTestingList() {
		return TestingList;
	}

	public void setTestingList(List<TestingInfoModel> testingList) {
		TestingList = testingList;
	}
	
	
}
