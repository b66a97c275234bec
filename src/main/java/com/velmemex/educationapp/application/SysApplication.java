/*
 * Process-wide singleton that holds a list of open Activities and one lazily created Volley
 * RequestQueue. The first call to addActivity registers an application lifecycle listener that
 * drops each Activity from the list when it is destroyed, so the list holds only added Activities
 * that are still alive. getRequestQueue depends on EduApplication.onCreate having already set the
 * static Context.
 */
package com.velmemex.educationapp.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧版页面用的全局对象：打开的Activity列表和Volley请求队列
 */
public class SysApplication {

    private static SysApplication instance;
    private List<Activity> activityList = new ArrayList<Activity>();
    private RequestQueue requestQueue;
    /**
     * Makes sure the lifecycle callbacks are registered only once per instance.
     */
    private boolean lifecycleCallbacksRegistered;

    public static synchronized SysApplication getInstance() {
        if (instance == null) {
            instance = new SysApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!lifecycleCallbacksRegistered) {
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    // Removing an Activity that was never added leaves the list unchanged.
                    activityList.remove(a);
                }
            });
            lifecycleCallbacksRegistered = true;
        }
        activityList.add(activity);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Created once, on first use, with the application Context rather than an Activity, so
            // it outlives individual screens.
            requestQueue = Volley.newRequestQueue(EduApplication.getContext());
        }
        return requestQueue;
    }
}
