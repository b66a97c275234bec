/*
 * Base fragment that gives subclasses a context, a preferences helper, a loading dialog and an
 * HTTP client that reports back to this fragment through ICallBackJson. onAttach stores the
 * activity as mContext before onCreate builds the helpers with it, and onActivityCreated fills it
 * from getActivity() if it is still unset. A request is prepared by putting signature headers
 * (setHttpParamsHead) and a JSON body (setHttpParams) into httpParams, then sent through
 * webHttpconnection. The default callbacks close the loading dialog, and the error path also shows
 * a no-network toast. The class also wraps navigation with a slide transition, toasts and a
 * confirm dialog.
 */
package org.selreza.com.cn;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import org.kymjs.kjframe.http.HttpParams;
import org.selreza.com.cn.httputils.ICallBackJson;
import org.selreza.com.cn.httputils.WebHttpConnection;
import org.selreza.com.cn.utils.CommonDialog;
import org.selreza.com.cn.utils.HttpParamsUtil;
import org.selreza.com.cn.utils.Internet;
import org.selreza.com.cn.utils.SharedPreferencesUtil;
import org.selreza.com.cn.utils.Toastor;

import java.lang.reflect.Type;

public class BaseV4Fragment extends Fragment implements ICallBackJson {

    protected Context mContext;
    //HTTP 请求ID
    protected int[] SendHttp = {1, 2, 3, 4, 5, 6, 7};
    /**
     * Carries the headers and JSON body for a request; onCreate replaces it with an empty
     * instance.
     */
    protected HttpParams httpParams;
    protected WebHttpConnection webHttpconnection;
    protected SharedPreferencesUtil shareUtil;
    // 旧版页面用的名字
    protected SharedPreferencesUtil sharedPreferencesUtil;
    protected Internet internet;
    protected android.app.Activity activity;
    public UiHelp uihelp;

    public interface NoticeDialogOkClickEvent {
        void okClick();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate in the fragment lifecycle, so mContext normally already
        // holds the activity when these helpers are built.
        uihelp = new UiHelp(mContext);
        shareUtil = new SharedPreferencesUtil(mContext);
        // Both names refer to one helper object, so code using either name reads and writes the
        // same preferences.
        sharedPreferencesUtil = shareUtil;
        internet = new Internet(mContext);
        // Passing this makes the fragment the callback for requests sent through this connection,
        // which is why requestJsonOnSucceed and requestJsonOnError live here.
        if (webHttpconnection == null)
            webHttpconnection = new WebHttpConnection(this);
        httpParams = new HttpParams();
        if (mContext == null) {
            mContext = this.getActivity();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        this.activity = (Activity) mContext;
        getContextBy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getContextBy();
        this.activity = (Activity) mContext;
    }

    /**
     * The URL given here must be the one actually requested, because its last path segment goes
     * into the signature.
     */
    protected void setHttpParamsHead(String httpUrl) {
        HttpParamsUtil.setHttpParamsHead(mContext, httpParams, httpUrl);
    }

    private void getContextBy() {
        if (mContext == null) {
            mContext = this.getActivity();
        }
    }

    protected String getJsonStringByObject(Object obj) {
        return JSON.toJSONString(obj);
    }

    /**
     * T is taken from whatever the caller assigns the result to and is not checked against clas;
     * for example, User u = getTByJsonString(json, Item.class) compiles but fails with a
     * ClassCastException at the assignment.
     */
    protected <T> T getTByJsonString(String str, Class<?> clas) {
        return JSON.parseObject(str, (Type) clas);
    }

    /**
     * For generic targets such as new TypeReference<List<Item>>(){}, whose element type a plain
     * Class cannot carry.
     */
    protected <T> T getByJsonString(String json, TypeReference<T> type) {
        return JSON.parseObject(json, type);
    }

    /**
     * Creates httpParams if onCreate has not run yet, then stores obj, serialized by fastjson, as
     * the JSON body.
     */
    protected void setHttpParams(Object obj) {
        if (httpParams == null) {
            httpParams = new HttpParams();
        }
        httpParams.putJsonParams(getJsonStringByObject(obj));
    }

    /**
     * dissmissProDialog acts only when the dialog is showing, while cancleProgressDialog stops the
     * animation and dismisses whenever a dialog exists. The no-network toast appears for every
     * msgFlag, whatever the cause of the error.
     */
    @Override
    public void requestJsonOnError(int msgFlag) {
        dissmissProDialog();
        uihelp.cancleProgressDialog();
        ToastorByShort("没有网络,请连接网络");
    }

    /**
     * Only closes the loading dialog, so a subclass that overrides this to read json must call
     * super or close the dialog itself.
     */
    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        uihelp.cancleProgressDialog();
    }

    /**
     * A null bundle adds no extras. The transition is applied right after startActivity so that it
     * animates this launch.
     */
    public void startNextActivity(Bundle bundle, Class<?> pClass) {
        Intent intent = new Intent(mContext, pClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        getOverridePendingTransition();
    }

    /**
     * b is unboxed, so it must not be null; when it is true, the host activity finishes after the
     * new one is started.
     */
    public void startNextActivity(Bundle bundle, Class<?> pClass, Boolean b) {
        Intent intent = new Intent(mContext, pClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        getOverridePendingTransition();
        if (b) {
            activity.finish();
        }
    }

    public void startNextActivity(Class<?> pClass) {
        Intent intent = new Intent(mContext, pClass);
        startActivity(intent);
        getOverridePendingTransition();
    }

    public void startNextActivity(Class<?> pClass, Boolean b) {
        Intent intent = new Intent(mContext, pClass);
        startActivity(intent);
        getOverridePendingTransition();
        if (b) {
            activity.finish();
        }
    }

    /**
     * Casts mContext to Activity, so the fragment must be attached when this is called.
     */
    void getOverridePendingTransition() {
        ((android.app.Activity) mContext).overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
    }

    protected void ToastorByLong(String message) {
        Toastor.getInstance().toastByLong(mContext, message);
    }

    protected void ToastorByShort(String message) {
        Toastor.getInstance().toast(mContext, message);
    }

    protected void ToastorByShort(int id) {
        ToastorByShort(getString(id));
    }

    protected void showProDialog() {
        showProDialog("正在加载中，请稍候...");
    }

    /**
     * uihelp is created here if this runs before onCreate. If a dialog is already showing, nothing
     * changes, so content does not replace the text of a visible dialog.
     */
    protected void showProDialog(String content) {
        if (uihelp == null)
            uihelp = new UiHelp(mContext);
        if (!uihelp.isShowing()) {
            uihelp.buildProgressDialog(content);
        }
    }

    protected void dissmissProDialog() {
        if (uihelp != null && uihelp.isShowing()) {
            uihelp.cancleProgressDialog();
        }
    }

    /**
     * show() comes first because CommonDialog finds its views in onCreate, which runs during
     * show(). setDialogText follows setCancel because setCancel writes its message into the same
     * text view. Back presses and outside touches are ignored, so only the buttons close the
     * dialog, and a color id of 0 keeps the layout's color.
     */
    protected void showNoticeDialog(String remark, String okMsg, Boolean isShowCancel, String cancelMsg, final NoticeDialogOkClickEvent noticeDialogOkClickEvent, int okColorId, int cancelColorId) {
        final CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.show();
        commonDialog.setCancel(isShowCancel, cancelMsg);
        commonDialog.setCancelable(false);
        commonDialog.setDialogText(remark);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setDialog_text(okMsg);
        if (okColorId != 0) {
            commonDialog.setOkTextColor(okColorId);
        }
        if (cancelColorId != 0) {
            commonDialog.setCancelTextColor(cancelColorId);
        }
        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; the dialog closes after the OK click either way.
                if (noticeDialogOkClickEvent != null) {
                    noticeDialogOkClickEvent.okClick();
                }
                commonDialog.dismiss();
            }
        });

        commonDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    protected void showNoticeDialog(String remark, String okMsg, Boolean isShowCancel, String cancelMsg, NoticeDialogOkClickEvent noticeDialogOkClickEvent, int okColorId) {
        this.showNoticeDialog(remark, okMsg, isShowCancel, cancelMsg, noticeDialogOkClickEvent, okColorId, 0);
    }

    /**
     * Always shows the cancel button and keeps the OK button's layout color.
     */
    protected void showNoticeDialog(String remark, String okMsg, String cancelMsg, NoticeDialogOkClickEvent noticeDialogOkClickEvent, int cancelColorId) {
        this.showNoticeDialog(remark, okMsg, true, cancelMsg, noticeDialogOkClickEvent, 0, cancelColorId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dissmissProDialog();
    }

}
