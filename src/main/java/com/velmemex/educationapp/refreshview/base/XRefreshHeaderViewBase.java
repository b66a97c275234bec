package com.velmemex.educationapp.refreshview.base;

import com.velmemex.educationapp.refreshview.XRefreshViewState;

/**
 * 顶部 接口
 */
public interface XRefreshHeaderViewBase {

	/**
	 * 获得头布局高度
	 * @return 头布局高度
	 */
	public int getHeaderContentHeight();
	/**
	 * 设置头布局的状态
	 * @param state
	 * 			头布局的状态
	 */
	public void setState(XRefreshViewState state);
	/**
	 * 设置刷新时间
	 * @param time
	 */
	public void setRefreshTime(long time);

}
