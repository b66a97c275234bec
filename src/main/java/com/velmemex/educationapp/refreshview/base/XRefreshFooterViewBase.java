package com.velmemex.educationapp.refreshview.base;

/**
 * 底部接口
 */
public interface XRefreshFooterViewBase {
}
