/*
 * Vertical, centred status panel built in code from an image, a message and a retry button.
 * setShow picks the image and the message for a state. The other setters replace the message, the
 * button label, the click handler or the button visibility.
 */
package com.velmemex.educationapp.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.educationapp.R;

/**
 * 没有网络/加载失败/没有数据时显示的图片, 提示文字和按钮
 */
public class NoInternetAndInfoView extends LinearLayout {

    /**
     * setShow 的状态: 0 没有网络, 1 加载失败, 2 和 3 没有数据
     */
    private static final String[] INFO_TEXTS = {"网络不可用，请检查网络", "加载失败", "暂无数据", "暂无数据"};

    private ImageView showImg;
    private TextView infoTv;
    private Button button;

    public NoInternetAndInfoView(Context context) {
        super(context);
        initView(context);
    }

    public NoInternetAndInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        showImg = new ImageView(context);
        addView(showImg);
        infoTv = new TextView(context);
        addView(infoTv);
        button = new Button(context);
        button.setText("重新加载");
        addView(button);
        // Starting in state 2 makes a new panel show the empty image and the no-data message until
        // the caller picks another state.
        setShow(2);
    }

    public void setShow(int state) {
        // States 0 and 1 share the error image, and states 2 and 3 share the empty image. The
        // state also indexes INFO_TEXTS directly, so it must be 0 to 3 or the array lookup throws.
        if (state < 2) {
            showImg.setImageResource(R.drawable.course_error_big);
        } else {
            showImg.setImageResource(R.drawable.course_empty_big);
        }
        infoTv.setText(INFO_TEXTS[state]);
    }

    public void setbuttonClick(OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    /**
     * @param visibility View.VISIBLE / View.GONE
     */
    public void setButtonGone(int visibility) {
        // The value is passed straight to the button, so VISIBLE brings the button back after
        // GONE.
        button.setVisibility(visibility);
    }

    public void setInfoText(String text) {
        infoTv.setText(text);
    }

    public void setInfoText(int resId) {
        infoTv.setText(resId);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }
}
