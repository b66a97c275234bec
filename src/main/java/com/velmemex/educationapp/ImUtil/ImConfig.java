/*
 * Holds one chat room id as a public, mutable field.
 */
package com.velmemex.educationapp.ImUtil;

public class ImConfig {

	public String chatRoomId;
}
