/*
 * Pairs a success flag with a single course and its section list.
 */
package com.velmemex.educationapp.adapter.model;

/**
 * 按需点播的Model
 */
public class DemandInfoModel {

	public boolean msg;

	public DemandCourseModel info;

}
