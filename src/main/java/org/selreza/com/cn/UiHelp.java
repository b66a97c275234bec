/*
 * Owns a single loading dialog, created on the first buildProgressDialog call and reused
 * afterwards, plus a Toastor from the utils.assist package used for the long no-network toast.
 */
package org.selreza.com.cn;

import android.content.Context;

import org.selreza.com.cn.utils.CommonProgressdialog;
import org.selreza.com.cn.utils.assist.Toastor;

public class UiHelp {

    private Context mContext;
    private Toastor toastor;
    CommonProgressdialog commonProgressdialog;

    public Toastor getToastor() {
        return toastor;
    }

    public UiHelp(Context context) {
        mContext = context;
        toastor = new Toastor(mContext);
    }

    public void toastNotNetwork() {
        toastor.showLongToast(R.string.noNetWork);
    }

    public void buildProgressDialog(int id) {
        buildProgressDialog(mContext.getString(id));
    }

    /**
     * Each call replaces the message, blocks cancelling by back press, shows the dialog and
     * restarts the animation on the same dialog object.
     */
    public void buildProgressDialog(String message) {
        if (commonProgressdialog == null) {
            commonProgressdialog = new CommonProgressdialog(mContext);
        }
        commonProgressdialog.setTv_message(message);
        commonProgressdialog.setCancelable(false);
        commonProgressdialog.show();
        commonProgressdialog.startAnimation();
    }

    /**
     * Stops the animation before dismissing, and keeps the instance for the next build; before the
     * first build it does nothing.
     */
    public void cancleProgressDialog() {
        if (commonProgressdialog != null) {
            commonProgressdialog.stopAnimaton();
            commonProgressdialog.dismiss();
        }
    }

    public boolean isShowing() {
        return commonProgressdialog != null && commonProgressdialog.isShowing();
    }
}
