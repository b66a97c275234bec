/*
 * Runs a side menu with ViewDragHelper: the second child slides right over the first, either under
 * the finger or by a 250 ms animation from open() and close(). Both paths go through onMainMoved,
 * which stores the offset, works out the Status and notifies the listener. onLayout reapplies the
 * stored offset so a relayout does not snap the main view back. mMainView is set only in
 * onFinishInflate, so the layout has to be inflated with the main view as its second child.
 */
package com.velmemex.educationapp.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 左滑菜单布局：第一个子View是菜单，第二个是主界面。主界面向右拖出（或 open()）露出菜单。
 * 只有首页（setCurrentPage(0)）可以拖动打开。
 */
public class DragLayout extends FrameLayout {

    public enum Status {
        Drag, Open, Close
    }

    private ViewDragHelper mDragHelper;
    private View mMainView;
    /* 主界面可右移的最大距离 */
    private int mRange;
    /* 主界面当前左边界 */
    private int mMainLeft;
    /**
     * When this is false no drag can start, but open() and close() still work.
     */
    private boolean isDrag = true;
    /**
     * Page index set by the host. Dragging the menu open is allowed only on page 0.
     */
    private int mCurrentPage;
    /**
     * Starts closed and changes only in onMainMoved.
     */
    private Status mStatus = Status.Close;
    private OnLayoutDragingListener mListener;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mCallback is a field initialiser, and those run before the constructor body, so it is
        // ready here.
        mDragHelper = ViewDragHelper.create(this, mCallback);
    }

    public void setDrag(boolean isDrag) {
        this.isDrag = isDrag;
    }

    public void setCurrentPage(int currentPage) {
        this.mCurrentPage = currentPage;
    }

    public void setOnLayoutDragingListener(OnLayoutDragingListener listener) {
        this.mListener = listener;
    }

    public Status getmStatus() {
        return mStatus;
    }

    public void open() {
        slideTo(mRange);
    }

    public void close() {
        slideTo(0);
    }

    private ViewDragHelper.Callback mCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the main view can be captured. Once the menu is open or being dragged, it can
            // be dragged closed from any page.
            return child == mMainView && isDrag && (mCurrentPage == 0 || mStatus != Status.Close);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return mRange;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the main view between its closed position 0 and mRange.
            return Math.max(0, Math.min(left, mRange));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            onMainMoved(left);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A rightward fling opens the menu and any leftward speed closes it. With no
            // horizontal speed the halfway mark decides: with a range of 600, left 320 opens and
            // left 280 closes.
            if (xvel > 0 || (xvel == 0 && mMainLeft > mRange / 2)) {
                open();
            } else {
                close();
            }
        }
    };

    private void slideTo(int left) {
        if (mMainView == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(mMainView.getLeft(), left);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                // offsetLeftAndRight moves by a relative amount, so the view is moved by the
                // difference from its current left.
                mMainView.offsetLeftAndRight(value - mMainView.getLeft());
                onMainMoved(value);
            }
        });
        animator.start();
    }

    /**
     * Records the main view's offset and tells the listener the open fraction, plus onOpen or
     * onClose when the menu has just become fully open or fully closed.
     */
    private void onMainMoved(int left) {
        mMainLeft = left;
        Status lastStatus = mStatus;
        // Positions are clamped to 0..mRange, so reaching either end marks the closed or open
        // state.
        if (left <= 0) {
            mStatus = Status.Close;
        } else if (left >= mRange) {
            mStatus = Status.Open;
        } else {
            mStatus = Status.Drag;
        }
        if (mListener == null) {
            return;
        }
        // Passes a fraction from 0 to 1. A zero range, before the first size change, reports 0
        // instead of dividing by zero.
        mListener.onDraging(mRange == 0 ? 0 : left / (float) mRange);
        // onOpen and onClose fire once on arrival, not on every frame spent at the end.
        if (lastStatus != mStatus) {
            if (mStatus == Status.Close) {
                mListener.onClose();
            } else if (mStatus == Status.Open) {
                mListener.onOpen();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Index 1 is the main view. Index 0, the menu, stays behind it and is never moved.
        mMainView = getChildAt(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The menu opens to 60% of the width; for example, a width of 1080 px gives 648.
        mRange = (int) (w * 0.6f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 重新布局后保持主界面的位置
        if (mMainView != null) {
            // super.onLayout puts the child back at its laid-out position, so the saved offset is
            // applied again.
            mMainView.offsetLeftAndRight(mMainLeft);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Consuming every event keeps the rest of the gesture flowing to the drag helper.
        return true;
    }

    public interface OnLayoutDragingListener {
        void onOpen();

        void onDraging(float percent);

        void onClose();
    }
}
