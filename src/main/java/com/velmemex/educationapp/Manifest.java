/*
 * Holds the app's custom permission name, which BaseYActivity requires from senders of its
 * ToLoginIn broadcast.
 */
package com.velmemex.educationapp;

/**
 * 权限
 */

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.velmemex.educationapp.permission.JPUSH_MESSAGE";

    }
}
