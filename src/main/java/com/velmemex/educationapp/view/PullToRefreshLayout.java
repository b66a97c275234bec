/*
 * Watches every touch on its way to the children. When a swipe ends, it asks the first child,
 * which must be Pullable, whether it is at its top or bottom. A long enough swipe at that edge
 * sends a message to the Handler given to setOnRefreshListener. The isLoading flag blocks further
 * messages until refreshFinish or loadmoreFinish is called.
 */
package com.velmemex.educationapp.View;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * 下拉刷新, 上拉加载更多. 内容控件 (第一个子控件) 须实现 Pullable.
 * 在顶部下拉时给 Handler 发 10032, 在底部上拉时发 10033; 调用方处理完后调用
 * refreshFinish / loadmoreFinish (0 成功, 1 失败, 2 没有更多), 之后才接受下一次拉动.
 */
public class PullToRefreshLayout extends RelativeLayout {
    private static final int REFRESH = 10032;
    private static final int LOAD_MORE = 10033;

    private Handler handler;
    private float downY;
    private boolean isLoading;
    private int pullDistance;

    public PullToRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The swipe threshold is four times the system touch slop, so a slop of 8 px needs more
        // than 32 px of travel.
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnRefreshListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the down position is stored; moves are ignored and the distance is measured
                // from down to up.
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                // A swipe is ignored while an earlier one is still loading, before a handler is
                // set, or when the first child is not Pullable.
                if (!isLoading && handler != null && getChildAt(0) instanceof Pullable) {
                    Pullable pullable = (Pullable) getChildAt(0);
                    // With a 32 px threshold, a 50 px drag down at the top refreshes and a 50 px
                    // drag up at the bottom loads more; a shorter drag, or one away from the edge,
                    // sends nothing.
                    if (dy > pullDistance && pullable.canPullDown()) {
                        isLoading = true;
                        handler.sendEmptyMessage(REFRESH);
                    } else if (dy < -pullDistance && pullable.canPullUp()) {
                        isLoading = true;
                        handler.sendEmptyMessage(LOAD_MORE);
                    }
                }
                break;
            default:
                break;
        }
        // Every event is passed on, so the content still scrolls and receives clicks as usual.
        return super.dispatchTouchEvent(ev);
    }

    public void refreshFinish(int result) {
        // Clearing the flag lets the next qualifying swipe send a message again.
        isLoading = false;
    }

    public void loadmoreFinish(int result) {
        isLoading = false;
    }
}
