/*
 * An empty serializable type; LiveView.refreshMember receives an ArrayList of it.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class MemberID implements Serializable {
}
