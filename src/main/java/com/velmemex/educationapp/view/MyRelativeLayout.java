/*
 * Content layout paired with a DragLayout. While that layout's status is anything other than
 * Close, it takes every touch away from its children, and lifting the finger closes the menu.
 * Until setDragLayout is called it behaves like a plain RelativeLayout.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * DragLayout 的主界面：菜单打开时拦截所有触摸，抬起时关闭菜单
 */
public class MyRelativeLayout extends RelativeLayout {

    private DragLayout dragLayout;

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDragLayout(DragLayout dragLayout) {
        this.dragLayout = dragLayout;
    }

    private boolean isMenuShown() {
        return dragLayout != null && dragLayout.getmStatus() != DragLayout.Status.Close;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isMenuShown()) {
            // Intercepting sends the rest of the gesture to onTouchEvent below, so no child sees
            // it.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isMenuShown()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dragLayout.close();
            }
            // Every event of the gesture is consumed, including the down and the moves before the
            // lift, so close runs once per gesture.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
