/*
 * Lets the caller decide, via isTop, whether its list is at the top.
 */
package com.velmemex.educationapp.refreshview.listener;

/**
 * desc   :  判断ListView、GridView,RecyclerView是在顶部
 */

public interface OnTopRefreshTime {
    boolean isTop();//自定义是否是顶部的方法
}
