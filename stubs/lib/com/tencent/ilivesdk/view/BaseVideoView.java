// Plain stand-in: a video render view; renders nothing.
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.view.View;

public class BaseVideoView extends View {

    public enum BaseRenderMode {
        SCALE_TO_FIT
    }

    public BaseVideoView(Context context) {
        super(context);
    }

    /**
     * Ignores the mode here, and so does the setter below. iLive's view applies the mode.
     */
    public void setDiffDirectionRenderMode(BaseRenderMode mode) {
    }

    public void setSameDirectionRenderMode(BaseRenderMode mode) {
    }

    public void setVideoListener(VideoListener listener) {
    }
}
