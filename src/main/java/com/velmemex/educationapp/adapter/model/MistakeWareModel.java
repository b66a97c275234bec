/*
 * Pairs a ware id and name with a question count, exposed through plain getters and setters.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class MistakeWareModel implements Serializable {

	private int WareId;
	
	private String WareName;
	
	/**
	 * Stored as given, so nothing here checks that it is non-negative or that it matches any
	 * question list.
	 */
	private int WareQuestionsNum;

	public int getWareId() {
		return WareId;
	}

	public void setWareId(int wareId) {
		WareId = wareId;
	}

	public String getWareName() {
		return WareName;
	}

	public void setWareName(String wareName) {
		WareName = wareName;
	}

	public int getWareQuestionsNum() {
		return WareQuestionsNum;
	}

	public void setWareQuestionsNum(int wareQuestionsNum) {
		WareQuestionsNum = wareQuestionsNum;
	}
	
	
	
	
	
}
