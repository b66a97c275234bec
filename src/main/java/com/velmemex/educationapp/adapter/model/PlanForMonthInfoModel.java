/*
 * Groups the day-level plan entries of one month under a month label.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

public class PlanForMonthInfoModel implements Serializable{

	/**
	 * A String rather than an int, so it holds whatever text it is given.
	 */
	private String MonthNum;

	private List<PlanForDayInfoModel> PlanForDayList;

	public String getMonthNum() {
		return MonthNum;
	}

	public void setMonthNum(String monthNum) {
		MonthNum = monthNum;
	}

	public List<PlanForDayInfoModel> getPlanForDayList() {
		return PlanForDayList;
	}

	public void setPlanForDayList(List<PlanForDayInfoModel> planForDayList) {
		PlanForDayList = planForDayList;
	}
	
	
}
