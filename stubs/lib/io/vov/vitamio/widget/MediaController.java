// Plain stand-in: the forked controller's API (shown flag, popup window); draws no controls.
package io.vov.vitamio.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class MediaController {

    public boolean mShowing;
    public PopupWindow mWindow;

    public MediaController(Context context, boolean fromXml, View anchor) {
        mWindow = new PopupWindow(context);
    }

    /**
     * Only raises the flag; Vitamio's controller also shows its popup window at this point.
     */
    public void show() {
        mShowing = true;
    }

    public void out() {
        mShowing = false;
        mWindow.dismiss();
    }

    /** 没有全屏和小窗按钮可点 */
    public void setQuanpingListener(QuanpingListener listener) {
    }

    public void setChuangkouListener(ChuangkouListener listener) {
    }
}
