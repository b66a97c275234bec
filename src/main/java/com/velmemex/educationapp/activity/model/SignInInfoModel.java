/*
 * Wraps one sign-in flag that stays false until setIsSignIn is called; the getter is named
 * isIsSignIn.
 */
package com.velmemex.educationapp.activity.model;

import java.io.Serializable;

public class SignInInfoModel implements Serializable {

	private boolean IsSignIn;

	public boolean isIsSignIn() {
		return IsSignIn;
	}

	public void setIsSignIn(boolean isSignIn) {
		IsSignIn = isSignIn;
	}


}
