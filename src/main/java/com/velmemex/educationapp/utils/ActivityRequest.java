/*
 * Paired integer request and response codes used between screens.
 */
package com.velmemex.educationapp.utils;

public class ActivityRequest {
    public static final int LEARNFRAGMENT_TO_NEWCHOOSEACTIVITY_REQUEST=10001;
    public static final int LEARNFRAGMENT_TO_NEWCHOOSEACTIVITY_RESPONSE=10002;
}
