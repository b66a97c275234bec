/*
 * Lets the caller decide, via isBottom, whether its list is at the bottom.
 */
package com.velmemex.educationapp.refreshview.listener;

/**
 * desc   :  判断ListView、GridView,RecyclerView是在底部
 */

public interface OnBottomLoadMoreTime {
    boolean isBottom();//自定义在底部的方法
}
