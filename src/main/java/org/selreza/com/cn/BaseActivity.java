/*
 * An abstract base for screens built on KJActivity that sets up shared helpers and implements
 * ICallBackJson so that network replies arrive here. setRootView creates a UiHelp for progress
 * dialogs, a WebHttpConnection with this activity as its callback, a fresh HttpParams and a
 * SharedPreferencesUtil. Subclasses that override setRootView must call super before using those
 * fields. setHttpParamsHead and setHttpParams write into the shared httpParams, and both callbacks
 * close any progress dialog, with the error callback also showing the noNetWork toast. The other
 * helpers wrap fastjson conversion, navigation with a right-to-left slide, toasts, ripple styling
 * and status bar colour or translucency.
 */
package org.selreza.com.cn;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.http.HttpParams;
import org.selreza.com.cn.httputils.ICallBackJson;
import org.selreza.com.cn.httputils.WebHttpConnection;
import org.selreza.com.cn.utils.HttpParamsUtil;
import com.balysv.materialripple.MaterialRippleLayout;
import org.selreza.com.cn.utils.SharedPreferencesUtil;
import org.selreza.com.cn.utils.StatusBarCompat;
import org.selreza.com.cn.utils.Toastor;

/**
 * Activity基类
 * 定义通用方法
 */
@SuppressLint( "NewApi" )
public abstract class BaseActivity extends KJActivity implements ICallBackJson {

    private static final String TAG = "BaseActivity";
    protected UiHelp uihelp;
    protected WebHttpConnection webHttpconnection;
    protected SharedPreferencesUtil shareUtil;
    protected HttpParams httpParams;
    private static Toast toast = null;
    /**
     * Flag values accepted by setStatusBar; any other value does nothing there.
     */
    protected final int STATE_BAR_SHOW = 1001;
    protected final int STATE_BAR_HIDE = 1002;


    @Override
    public void setRootView() {
        // Window features must be requested before content is added, so a subclass overriding
        // setRootView should call super before setting its layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        uihelp = new UiHelp(this);
        // An existing connection is kept, but httpParams is replaced on every call.
        if (webHttpconnection == null) {
            webHttpconnection = new WebHttpConnection(this);
        }
        httpParams = new HttpParams();
        shareUtil = new SharedPreferencesUtil(aty);
    }

    protected void setHttpParamsHead(String httpUrl) {
        HttpParamsUtil.setHttpParamsHead(aty, httpParams, httpUrl);
    }

    /**
     * @param obj 实体对象
     * @return 返回json字符串
     */
    protected String getJsonStringByObject(Object obj) {
        return JSON.toJSONString(obj);
    }

    /**
     * 由json串解析T
     *
     * @param str  json串
     * @param clas 实体对象类型
     */
    protected <T> T getTByJsonString(String str, Class<?> clas) {
        // The cast to T is unchecked, so a mismatch between T and clas surfaces as a
        // ClassCastException where the caller assigns the result.
        return (T) JSON.parseObject(str, clas);
    }

    /**
     * 通过类型转换
     * <pre>
     *  new TypeReference<Pojo>(options) {}
     * <pre/>
     */
    protected <T> T getByJsonString(String json, TypeReference<T> type) {
        // The TypeReference carries the full generic type, such as a List of some bean, which a
        // Class alone cannot express.
        return JSON.parseObject(json, type);
    }


    @Override
    public void requestJsonOnError(int msgFlag) {
        uihelp.cancleProgressDialog();
        // Every failure, whatever its msgFlag, is shown to the user as the noNetWork message.
        ToastorByShort(R.string.noNetWork);
        dissmissProDialog();
    }

    protected void setHttpParams(Object obj) {
        if (httpParams == null) {
            httpParams = new HttpParams();
        }
        // Serializes obj with fastjson and hands the string to the same httpParams that
        // setHttpParamsHead fills.
        httpParams.putJsonParams(getJsonStringByObject(obj));
    }

    /**
     * 返回正确数据回调
     */
    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        // Overriding subclasses should call super so the dialog closes before they handle json by
        // msgFlag.
        uihelp.cancleProgressDialog();
        dissmissProDialog();
    }

    /**
     * 页面跳转
     *
     * @param bundle 数据
     */
    public void startNextActivity(Bundle bundle, Class<?> pClass) {
        showActivity(aty, pClass, bundle);
        // The slide animation must be set right after the activity starts for it to apply to that
        // transition.
        getOverridePendingTransition();
    }

    public void startNextActivity(Bundle bundle, Class<?> pClass, Boolean b) {
        showActivity(aty, pClass, bundle);
        getOverridePendingTransition();
        // A null b throws NullPointerException when unboxed; true finishes this activity after the
        // next one starts.
        if (b)
            aty.finish();
    }


    public void startNextActivity(Class<?> pClass) {
        showActivity(aty, pClass);
        getOverridePendingTransition();
    }

    public void startNextActivity( Class<?> pClass, Boolean b) {
        showActivity(aty, pClass);
        getOverridePendingTransition();
        if (b)
            aty.finish();
    }

    /**
     * 设置波纹点击样式
     */
    protected void setWavePress(String colorStr, View... views) {
        for (View view : views) {
            // Each view is wrapped in a MaterialRippleLayout. colorStr must be in a format
            // Color.parseColor accepts, such as #RRGGBB, or it throws IllegalArgumentException.
            MaterialRippleLayout.on(view)
                    .rippleColor(Color.parseColor(colorStr))
                    .rippleAlpha(0.1f)
                    .rippleHover(true)
                    .rippleDuration(150)
                    .create();
        }
    }

    void getOverridePendingTransition() {
        overridePendingTransition(R.anim.enter_righttoleft,
                R.anim.exit_righttoleft);
    }

    // ================Toastor===================
    protected void ToastorByLong(String message) {
        Toastor.getInstance().toastByLong(aty, message);
    }

    protected void ToastorByShort(String message) {
        Toastor.getInstance().toast(this, message);
    }

    protected void ToastorByShort(int message) {
        ToastorByShort(getString(message));
    }

    protected void showProDialog() {
        showProDialog("正在加载中，请稍候...");
    }

    protected void showProDialog(String content) {
        if (uihelp == null) {
            uihelp = new UiHelp(aty);
        }
        // A second dialog is not built while one is showing, so repeated calls leave a single
        // dialog.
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
     * 设置状态栏颜色
     */
    protected void setStatusBar(int flag) {
        // Falls back to the black colour resource; color is a resource id that is resolved through
        // ContextCompat.
        setStatusBar(flag, R.color.black);
    }

    protected void setStatusBar(int flag, int color) {
        switch (flag) {
            case STATE_BAR_HIDE:
                initWindowManager();
                break;
            case STATE_BAR_SHOW:
                // SDK_INT above 20 means API 21 and later; on older versions STATE_BAR_SHOW does
                // nothing.
                if (android.os.Build.VERSION.SDK_INT > 20) {
                    StatusBarCompat.compat(this, ContextCompat.getColor(aty, color));
                    ViewGroup androidContent = (ViewGroup) getWindow().getDecorView()
                            .findViewById(android.R.id.content);
                    // The first child of android.R.id.content is the activity's own layout root.
                    // Giving it fitsSystemWindows keeps content out from under the status bar.
                    // Before a layout is set this child is null, the instanceof check fails and
                    // nothing changes.
                    View contentView = androidContent.getChildAt(0);
                    if (contentView instanceof ViewGroup) {
                        ViewGroup content = (ViewGroup) contentView;
                        content.setFitsSystemWindows(true);
                        content.setClipToPadding(true);
                    }
                }
                break;
        }
    }

    public void initWindowManager() {
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    public void clearWindowManager() {
        // Reverses initWindowManager over the same API range.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            //取消透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}
