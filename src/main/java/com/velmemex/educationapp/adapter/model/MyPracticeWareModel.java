/*
 * Holds practice counts for one ware, namely total questions, finished and correct, next to the
 * ware's name and id.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class MyPracticeWareModel implements Serializable {

	private String WareName;
	
	private int WareId;
	
	/**
	 * The three counts are stored apart. A caller computing a rate such as TrueNum over FinishNum,
	 * say 6 of 8 giving 75 percent, must handle a FinishNum of 0. It must also avoid int division,
	 * since 6 / 8 gives 0.
	 */
	private int QuestionsNum;
	
	private int FinishNum;
	
	private int TrueNum;

	public String getWareName() {
		return WareName;
	}

	public void setWareName(String wareName) {
		WareName = wareName;
	}

	public int getWareId() {
		return WareId;
	}

	public void setWareId(int wareId) {
		WareId = wareId;
	}

	public int getQuestionsNum() {
		return QuestionsNum;
	}

	public void setQuestionsNum(int questionsNum) {
		QuestionsNum = questionsNum;
	}

	public int getFinishNum() {
		return FinishNum;
	}

	public void setFinishNum(int finishNum) {
		FinishNum = finishNum;
	}

	public int getTrueNum() {
		return TrueNum;
	}

	public void setTrueNum(int trueNum) {
		TrueNum = trueNum;
	}

	
	
	
	
}
