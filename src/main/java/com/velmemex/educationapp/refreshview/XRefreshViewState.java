package com.velmemex.educationapp.refreshview;

/**
 * @description: 头布局的状态
 */
public enum XRefreshViewState {
    STATE_REFRESHING,//正在刷新
    STATE_NORMAL,//普通状态
    STATE_READY,//释放刷新
    STATE_LOADING//正在加载
}
