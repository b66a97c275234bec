/*
 * Detects pulls from only the down and up points of each gesture, not the moves in between, and
 * passes every event on to the children unchanged. A state field allows one refresh or load at a
 * time: a pull starts work only from STATE_NORMAL, and either stop method returns to it.
 */
package com.velmemex.educationapp.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 下拉刷新, 上拉加载更多. 内容 (第一个子控件) 在顶部时下拉调用 onRefresh, 在底部时上拉调用
 * onLoadMore (setPullLoadEnable(true) 时); stopRefresh / stopLoadMore 之后才接受下一次拉动.
 */
public class XRefreshView extends LinearLayout {

    public interface XRefreshViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * 只需重写用到的方法
     */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {
        }
    }

    private XRefreshViewListener listener;
    private XRefreshViewState state = XRefreshViewState.STATE_NORMAL;
    private boolean pullLoadEnable;
    private boolean autoRefresh;
    private float downY;
    /**
     * Four times the scaled touch slop; with a slop of 24 px, a pull must travel more than 96 px.
     */
    private int pullDistance;

    public XRefreshView(Context context) {
        super(context);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    /**
     * true 时显示出来就开始刷新
     */
    public void setAutoRefresh(boolean autoRefresh) {
        // Read only in onAttachedToWindow, so it must be set, along with the listener, before the
        // view is attached.
        this.autoRefresh = autoRefresh;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoRefresh) {
            startRefresh();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A positive dy means the finger moved down. For example, down at 100 and up at
                // 250 gives 150, which counts as a refresh pull when it exceeds pullDistance and
                // the first child cannot scroll further up.
                float dy = ev.getY() - downY;
                View content = getChildAt(0);
                // With no child, neither branch runs.
                if (content != null && dy > pullDistance && !content.canScrollVertically(-1)) {
                    startRefresh();
                } else if (content != null && pullLoadEnable && dy < -pullDistance && !content.canScrollVertically(1)
                        && state == XRefreshViewState.STATE_NORMAL && listener != null) {
                    state = XRefreshViewState.STATE_LOADING;
                    listener.onLoadMore();
                }
                break;
            default:
                break;
        }
        // Events are never consumed here, so the content still receives every event.
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh() {
        if (state == XRefreshViewState.STATE_NORMAL && listener != null) {
            state = XRefreshViewState.STATE_REFRESHING;
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        // Both stop methods simply reset to STATE_NORMAL, so either one ends whichever operation
        // is running.
        state = XRefreshViewState.STATE_NORMAL;
    }

    public void stopLoadMore() {
        state = XRefreshViewState.STATE_NORMAL;
    }
}
