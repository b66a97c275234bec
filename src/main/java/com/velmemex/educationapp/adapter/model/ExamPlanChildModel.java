/*
 * Serializable item of an exam plan, with public fields and no accessors or checks.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

/**
 * 考务计划中的一项
 */
public class ExamPlanChildModel implements Serializable {

	public int StartDate;//起始日期天
	public int EndDate;//结束日期天
	public String StartDay;
	public String EndDay;
	public String TopTitle;
	public String BottomTitle;
}
