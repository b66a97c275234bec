/*
 * Pairs a success flag with practice course entries in a list that starts empty.
 */
package com.velmemex.educationapp.adapter.model;

import java.util.ArrayList;
import java.util.List;

public class MyPracticeModel {

	public boolean msg;

	public List<MyPracticeCourseModel> info = new ArrayList<MyPracticeCourseModel>();
}
