/*
 * Pairs a success flag with the study-history summary, null until assigned.
 */
package com.velmemex.educationapp.adapter.model;

/**
 * 我的学习历史
 */
public class HistoryModel {

	public boolean msg;

	public HistoryInfoModel info;

}
