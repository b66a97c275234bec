/*
 * Registers a layout listener on root that scrolls root up when the visible window frame ends more
 * than 100 pixels above the root view's bottom, and scrolls back to 0 otherwise.
 */
package com.velmemex.educationapp.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出时把根布局上移，使scrollToView露在键盘上方
 */
public class ControlKeyboardLayout {

    public static void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // 被键盘挡住的高度
                int invisibleHeight = root.getRootView().getHeight() - rect.bottom;
                // A covered height of 100 or less is handled the same as none and resets the
                // scroll.
                if (invisibleHeight > 100) {
                    int[] location = new int[2];
                    scrollToView.getLocationInWindow(location);
                    // getLocationInWindow already reflects the current scroll, so adding
                    // getScrollY undoes it; e.g. scroll 200, view top 900, height 100, frame
                    // bottom 1000 gives 200 again.
                    int scrollHeight = location[1] + root.getScrollY() + scrollToView.getHeight() - rect.bottom;
                    if (scrollHeight > 0) {
                        // scrollTo sets an absolute offset, so repeated layout passes settle on
                        // one value.
                        root.scrollTo(0, scrollHeight);
                    }
                } else {
                    root.scrollTo(0, 0);
                }
            }
        });
    }
}
