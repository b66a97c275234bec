/*
 * Keeps one static, app-wide list of selected course models, shared by every user of the class.
 */
package com.velmemex.educationapp.util;

import com.velmemex.educationapp.adapter.model.SelectOtherCourseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 在线选课已选课程列表
 */
public class ShoppingList {
    public static List<SelectOtherCourseModel> selectedList = new ArrayList<>();// 已选课程
}
