/*
 * Tells taps from swipes by how far the finger moved in screen coordinates, then finds the page
 * under a tap. A side page becomes the current page; the current page reports its screen bounds,
 * index and title to the listener. dispatchTouchEvent only watches events and always passes them
 * on, so swiping between pages works as usual.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 显示两侧页面的ViewPager：点击两侧页面时翻到该页，点击当前页时回调该页在屏幕上的位置和大小
 */
public class ClipViewPager extends ViewPager {

    private onCourseClickedListener mCourseClickedListener;
    private float downX;
    private float downY;
    /**
     * The system touch slop in pixels. Movement smaller than this on both axes counts as a tap.
     */
    private int touchSlop;

    public ClipViewPager(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnCourseClickedListener(onCourseClickedListener listener) {
        this.mCourseClickedListener = listener;
    }

    /**
     * Screen coordinates are used, so events forwarded from a parent layout find the page too.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Example with a slop of 16: down at (100, 200) and up at (110, 205) is a tap, but
                // up at (130, 200) is not.
                if (Math.abs(ev.getRawX() - downX) < touchSlop && Math.abs(ev.getRawY() - downY) < touchSlop) {
                    onPageTap((int) ev.getRawX(), (int) ev.getRawY());
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onPageTap(int rawX, int rawY) {
        // The width of one page step: the page width inside the padding plus the margin between
        // pages.
        int pageSpace = getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
        // With no adapter, or a step that is not positive (such as before layout), no page can be
        // worked out.
        if (getAdapter() == null || pageSpace <= 0) {
            return;
        }
        int[] location = new int[2];
        Rect rect = new Rect();
        int tapItem = -1;
        // Children can overlap at the sides, so every child is checked. A hit on the current page
        // returns at once; otherwise the last matching side page wins.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getLocationOnScreen(location);
            rect.set(location[0], location[1], location[0] + child.getWidth(), location[1] + child.getHeight());
            if (child.getVisibility() != VISIBLE || !rect.contains(rawX, rawY)) {
                continue;
            }
            // 子页面按页码依次排开，由其左边界算出页码；与两侧重叠处以当前页为准
            int item = Math.round((child.getLeft() - getPaddingLeft()) / (float) pageSpace);
            // Example: padding 60, a step of 600 and a child left of 1260 give page 2.
            if (item == getCurrentItem()) {
                if (mCourseClickedListener != null) {
                    // A null title is passed on as an empty string.
                    CharSequence title = getAdapter().getPageTitle(item);
                    mCourseClickedListener.onCourseClicked(location[0], location[1], child.getWidth(),
                            child.getHeight(), item, title == null ? "" : title.toString());
                }
                return;
            }
            tapItem = item;
        }
        if (tapItem >= 0) {
            setCurrentItem(tapItem);
        }
    }

    /**
     * Receives the tapped current page's screen left and top, its size, its index and its title.
     */
    public interface onCourseClickedListener {
        void onCourseClicked(int leftMargin, int topMargin, int width, int height, int item, String name);
    }
}
