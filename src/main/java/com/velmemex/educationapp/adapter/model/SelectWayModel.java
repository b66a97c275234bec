/*
 * Serializable bean pairing a numeric way id with its display name, each read and written through
 * a plain getter and setter.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class SelectWayModel implements Serializable {
	private int WayId;
	private String WayName;
	public int getWayId() {
		return WayId;
	}
	public void setWayId(int wayId) {
		WayId = wayId;
	}
	public String getWayName() {
		return WayName;
	}
	public void setWayName(String wayName) {
		WayName = wayName;
	}
}
