/*
 * Confirm dialog with an OK button, an optional cancel button with a divider line, a title text,
 * an optional content text, a message text and a progress bar that starts hidden. Views are looked
 * up only in onCreate, which Dialog runs on the first show(), so every setter that touches a view
 * must be called after show(); setMessageText alone tolerates an earlier call. Both buttons
 * default to this class's onClick, which dismisses. Listeners passed to setBtnOnClick and
 * setCancelBtnOnClick are stored, so setCancel and setUpdateCancel reattach them instead of the
 * default.
 */
package org.selreza.com.cn.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.selreza.com.cn.R;

public class CommonDialog extends Dialog implements View.OnClickListener {

    private Button dialog_ok;
    private TextView dialog_text;
    private TextView dialog_text_content;
    private Button dialog_cancel;
    Context context;
    private ProgressBar mProgress;
    private View.OnClickListener btnOnClick;
    private View.OnClickListener cancelBtnOnClick;
    private View view_line;
    private TextView tv_message;

    /**
     * The listener is stored as well as set, so later setCancel or setUpdateCancel calls keep it
     * on the OK button.
     */
    public void setBtnOnClick(View.OnClickListener btnOnClick) {
        this.btnOnClick = btnOnClick;
        this.dialog_ok.setOnClickListener(btnOnClick);
    }

    /**
     * The listener is kept so later setCancel calls put it back on the cancel button.
     */
    public void setCancelBtnOnClick(View.OnClickListener btnOnClick) {
        this.cancelBtnOnClick = btnOnClick;
        this.dialog_cancel.setOnClickListener(btnOnClick);
    }

    public CommonDialog(Context context) {
        super(context, R.style.SinaDialog);
        this.context = context;
        // bool is assigned only here, so onCreate always shows the cancel button; callers hide it
        // afterwards with setCancel(false).
        bool = true;
    }

    private Boolean bool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        init();
        // Also clears the title text, since setCancel writes its message argument there.
        setCancel(bool, "");
    }

    void init() {
        view_line = this.findViewById(R.id.view_line);
        dialog_ok = (Button) this.findViewById(R.id.dialog_ok);
        dialog_text = (TextView) this.findViewById(R.id.dialog_text);
        dialog_text_content = (TextView) this.findViewById(R.id.dialog_text_content);
        dialog_cancel = (Button) this.findViewById(R.id.dialog_cancel);
        mProgress = (ProgressBar) findViewById(R.id.progress_down);
        tv_message = (TextView) findViewById(R.id.tv_message);
        mProgress.setVisibility(View.GONE);
    }

    public void setMessageTvColor(int id) {
        int color = ContextCompat.getColor(context, id);
        tv_message.setTextColor(color);
    }

    /**
     * boole is unboxed and must not be null. With true, the cancel button and divider appear,
     * wired to the stored cancel listener or to dismiss; with false, both are hidden. message goes
     * to the title text, not to the cancel button.
     */
    public void setCancel(Boolean boole, String message) {
        if (boole) {
            dialog_cancel.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            dialog_cancel.setOnClickListener(cancelBtnOnClick != null ? cancelBtnOnClick : this);
        } else {
            dialog_cancel.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
        dialog_text.setText(message);
        if (btnOnClick != null) {
            dialog_ok.setOnClickListener(btnOnClick);
        } else {
            dialog_ok.setOnClickListener(this);
        }
    }

    /**
     * Same as the two-argument form but leaves the title text untouched.
     */
    public void setCancel(Boolean boole) {
        if (boole) {
            dialog_cancel.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            dialog_cancel.setOnClickListener(cancelBtnOnClick != null ? cancelBtnOnClick : this);
        } else {
            dialog_cancel.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
        if (btnOnClick != null) {
            dialog_ok.setOnClickListener(btnOnClick);
        } else {
            dialog_ok.setOnClickListener(this);
        }
    }

    public void setOkTextColor(int id) {
        // id is a color resource id, not a color value.
        int color = context.getResources().getColor(id);
        dialog_ok.setTextColor(color);
    }

    /**
     * With true, message goes to the content line under a fixed title and cancel is shown; with
     * false, the content line is hidden and message becomes the title.
     */
    public void setUpdateCancel(Boolean boole, String message) {
        if (boole) {
            dialog_cancel.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            dialog_cancel.setOnClickListener(cancelBtnOnClick != null ? cancelBtnOnClick : this);
            dialog_text_content.setVisibility(View.VISIBLE);
            dialog_text_content.setText(message);
            dialog_text.setText("有最新的软件包哦，亲快下载吧~");
        } else {
            dialog_cancel.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            dialog_text_content.setVisibility(View.GONE);
            dialog_text.setText(message);
        }
        if (btnOnClick != null) {
            dialog_ok.setOnClickListener(btnOnClick);
        } else {
            dialog_ok.setOnClickListener(this);
        }
    }

    public void setCancelTextColor(int id) {
        int color = context.getResources().getColor(id);
        dialog_cancel.setTextColor(color);
    }

    public ProgressBar getmProgress() {
        return mProgress;
    }

    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    public void setDialogText(String message) {
        dialog_text.setText(message);
    }

    public void setDialog_cancel(String message_canale) {
        dialog_cancel.setText(message_canale);
    }

    public Button getDialog_cancel() {
        return dialog_cancel;
    }

    /**
     * Sets the OK button's label; the cancel label is set by setDialog_cancel or
     * setcancelDialog_text.
     */
    public void setDialog_text(String message_ok) {
        dialog_ok.setText(message_ok);
    }

    public void setDialog_text(int message_ok_id) {
        setDialog_text(context.getString(message_ok_id));
    }

    public void setcancelDialog_text(String message_cancel) {
        dialog_cancel.setText(message_cancel);
    }

    public void setcancelDialog_text(int message_cancel_id) {
        setcancelDialog_text(context.getString(message_cancel_id));
    }

    public Button getDialog_ok() {
        return dialog_ok;
    }

    public TextView getTv_message() {
        return tv_message;
    }

    public void setMessageText(String message) {
        // tv_message is null before the first show(), so an early call is skipped instead of
        // failing.
        if (tv_message != null) {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(message);
        }
    }

    public void goneProgress() {
        mProgress.setVisibility(View.GONE);
    }

    /**
     * Default handler for both buttons; it dismisses only if the dialog is still showing.
     */
    @Override
    public void onClick(View arg0) {
        if (this.isShowing()) {
            this.dismiss();
        }
    }
}
