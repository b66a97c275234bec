/*
 * A button that, once start is called, disables itself and counts down once per second, showing
 * the remaining seconds followed by afterText. A java.util.Timer fires on a background thread and
 * only posts a message to a Handler, so text and state changes happen on the thread that built the
 * Handler. When the count passes below zero, the handler sets hasExpired, re-enables the button,
 * shows get_code_next, cancels the timer and resets length. Outside click listeners are held and
 * called from the button's own onClick.
 */
package com.velmemex.educationapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.velmemex.educationapp.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 获取验证码控件
 * ClassName:YZCodeView
 */
@SuppressLint( "AppCompatCustomView" )
public class YZCodeView extends Button implements View.OnClickListener {
    private Context mContext;
    private boolean hasExpired;
    /**
     * 开始计时ms
     */
    private long defaultLength = 1 * 60 * 1000;
    /**
     * Remaining countdown in milliseconds, reduced by 1000 per tick and reset to defaultLength on
     * expiry.
     */
    private long length = defaultLength;
    private String beforeText = "获取验证码";
    private String afterText = "秒后重新获取";
    public boolean hasExd() {
        return hasExpired;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this view, and
     * every tick is handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The text uses length before it is decremented. The first tick, fired at once by
            // start, shows 60 again. The 61st tick sets 0, then drops length to -1000, so the
            // expiry text replaces the 0 within the same message.
            setAfterText(length / 1000 + afterText);

            length -= 1000;
            if (length < 0) {
                hasExpired = true;
                setAfterText(mContext.getString(R.string.get_code_next));
                setEnabled(true);
                clearTimer();
                length = defaultLength;
            }
        }
    };

    public YZCodeView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public YZCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public YZCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        // Text given in XML, trimmed, replaces the default prompt shown before any countdown.
        if (!TextUtils.isEmpty(getText())) {
            beforeText = getText().toString().trim();
        }

        setBeforeText();

        /** 设置监听器 **/
        setOnClickListener(this);

    }

    private OnClickListener mOnClickListener;

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Only this view itself is installed as the framework listener, which is what initView
        // passes. Any other listener, null included, is stored and called from onClick.
        if (onClickListener instanceof YZCodeView) {
            super.setOnClickListener(onClickListener);
        } else {
            mOnClickListener = onClickListener;
        }
    }

    private TimerTask timerTask;
    private Timer timer;

    private void clearTimer() {

        // Cancelling both objects and nulling the fields lets clearTimer run from both expiry and
        // detachment without error.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setAfterText(String s) {
        setText(s);
    }

    public void setBeforeText() {
        setText(beforeText);
    }

    @Override
    public void onClick(View v) {
        // onClick only forwards to the stored listener, so that listener must call start to begin
        // counting.
        setFocusable(true);
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
    }

    public void start() {
        // A fresh Timer and TimerTask are needed on each start, because a cancelled Timer or an
        // already scheduled TimerTask cannot be scheduled again.
        initTimer();
        setText(length / 1000 + afterText);
        hasExpired = false;
        setEnabled(false);
        // A delay of 0 makes the first tick immediate, and the 1000 ms period matches the 1000
        // subtracted per tick.
        timer.schedule(timerTask, 0, 1000);
    }

    private void initTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the background timer when the view leaves the window so that no more ticks are
        // posted.
        clearTimer();
        super.onDetachedFromWindow();
    }

}
