/*
 * Empty Serializable class with no fields or behaviour of its own.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class OrderCourseInfoModel implements Serializable {
}
