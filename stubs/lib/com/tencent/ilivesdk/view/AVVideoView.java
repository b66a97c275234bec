// Plain stand-in: one video area of AVRootView; renders nothing.
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.view.GestureDetector;

public class AVVideoView extends BaseVideoView {

    public AVVideoView(Context context) {
        super(context);
    }

    public void setRotate(boolean rotate) {
    }

    public int getPosLeft() {
        return getLeft();
    }

    public int getPosTop() {
        return getTop();
    }

    /**
     * Ignored here, where AVVideoView resizes the area.
     */
    public void setPosWidth(int width) {
    }

    public void setPosHeight(int height) {
    }

    public void setDragable(boolean dragable) {
    }

    public void setGestureListener(GestureDetector.SimpleOnGestureListener listener) {
    }
}
