/*
 * Attached through assistActivity, it listens for layout passes on the first child of the content
 * frame. When the keyboard covers more than a quarter of the root height, it sets that child's
 * height to the visible window height; otherwise it restores the full root height. The view tree
 * observer holds the listener and with it this instance, so the created object need not be stored.
 */
package com.velmemex.educationapp.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏（隐藏状态栏）时 adjustResize 不起作用：弹出软键盘时把内容区高度改成可见区域的高度
 */
public class AndroidBug5497Workaround {

    private View mChildOfContent;
    /**
     * Last visible height handled; it starts at 0, so the first non-zero height always runs the
     * resize.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        // Needs setContentView to have run; otherwise getChildAt(0) returns null and the listener
        // registration throws.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // The params object is kept and changed in place; setting its height and then calling
        // requestLayout applies it without setLayoutParams.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // Skipping unchanged heights avoids requesting layout again on every pass, which would
        // fire this listener again.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // e.g. root height 1920 and visible height 1000 give a difference of 920, which
            // exceeds 480, so the height becomes 1000.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 软键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
