// Plain stand-in: the container of a room's video areas; keeps its layout settings and the area order.
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AVRootView extends FrameLayout {

    public interface onSubViewCreatedListener {
        void onSubViewCreated();
    }

    private static final int MAX_VIEWS = 10;

    private final AVVideoView[] views = new AVVideoView[MAX_VIEWS];

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < MAX_VIEWS; i++) {
            views[i] = new AVVideoView(context);
        }
    }

    /**
     * Layout setters are ignored here.
     */
    public void setGravity(int gravity) {
    }

    public void setSubMarginX(int margin) {
    }

    public void setSubMarginY(int margin) {
    }

    public void setSubPadding(int padding) {
    }

    public void setSubWidth(int width) {
    }

    public void setSubHeight(int height) {
    }

    public void setAutoOrientation(boolean auto) {
    }

    public void setSubCreatedListener(onSubViewCreatedListener listener) {
    }

    public AVVideoView getViewByIndex(int index) {
        return views[index];
    }

    /**
     * Only the array slots swap here, where AVRootView swaps what the two areas show.
     */
    public void swapVideoView(int first, int second) {
        AVVideoView view = views[first];
        views[first] = views[second];
        views[second] = view;
    }

    public void clearUserView() {
    }
}
