/*
 * Holds score and class-time totals, WeekTitles, and a study-history list that starts null.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.List;

/**
 * 我的学习历史信息
 */
public class HistoryInfoModel {

	public double EstimateScore;

	public double ListenClassTime;

	public List<HistoryLearnInfoModel> StudyHistoryList;

	public int WeekTitles;
}
