/*
 * Lists the kinds of content view, plus an extra NONE value.
 */
package com.velmemex.educationapp.refreshview;

/**
 * 可刷新内容视图的类型
 */
public enum XRefreshViewType {
    NOSCROLLVIEW,
    ABSLISTVIEW,
    SCROLLVIEW,
    WEBVIEW,
    NONE;
}
