package com.velmemex.educationapp.application;

import android.app.Activity;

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

    public static synchronized SysApplication getInstance() {
        if (instance == null) {
            instance = new SysApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(EduApplication.getContext());
        }
        return requestQueue;
    }
}
