/*
 * Pairs a whole-number position with a course name.
 */
package com.velmemex.educationapp.model;

public class CourseModel {

	public int index;
	public String name;

}
