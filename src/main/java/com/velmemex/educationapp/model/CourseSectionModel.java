/*
 * Pairs a section's index, held as text, with its name.
 */
package com.velmemex.educationapp.model;

public class CourseSectionModel {
	public String index;
	public String name;
}
