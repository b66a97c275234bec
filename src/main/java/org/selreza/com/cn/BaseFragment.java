/*
 * An abstract Fragment base that mirrors the activity base and implements ICallBackJson. On attach
 * it builds, from the attaching Activity, a UiHelp, the preference helpers, an Internet helper, a
 * WebHttpConnection reporting to this fragment and a fresh HttpParams. The context is also kept as
 * an Activity so the navigation helpers can finish the host and apply the slide transition. Both
 * network callbacks close the progress dialog, and the error callback also shows a fixed
 * no-network toast. onDestroy closes any dialog still showing.
 */
package org.selreza.com.cn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import org.kymjs.kjframe.http.HttpParams;
import org.selreza.com.cn.httputils.ICallBackJson;
import org.selreza.com.cn.httputils.WebHttpConnection;
import org.selreza.com.cn.utils.HttpParamsUtil;
import org.selreza.com.cn.utils.Internet;
import org.selreza.com.cn.utils.SharedPreferencesUtil;
import org.selreza.com.cn.utils.Toastor;

/**
 * BaseFragment 基类
 */
@SuppressLint( "NewApi" )
public abstract class BaseFragment extends Fragment implements ICallBackJson {

    protected Context mContext;
    protected Activity activity;
    public UiHelp uihelp;
    protected WebHttpConnection webHttpconnection;
    protected SharedPreferencesUtil shareUtil;
    // 旧版页面用的名字
    protected SharedPreferencesUtil sharedPreferencesUtil;
    protected Internet internet;
    protected HttpParams httpParams;

    protected int[] SendHttp = {1, 2, 3, 4, 5, 6, 7};

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This is the onAttach(Activity) form, so mContext is the host Activity and the cast below
        // succeeds.
        mContext = activity;
        this.activity = (Activity) mContext;

        getContextBy();
        uihelp = new UiHelp(mContext);
        shareUtil = new SharedPreferencesUtil(mContext);
        // Both preference fields point to the same instance, so either name reads and writes the
        // same store.
        sharedPreferencesUtil = shareUtil;
        internet = new Internet(mContext);
        webHttpconnection = new WebHttpConnection( this);
        httpParams = new HttpParams();
        if (mContext == null) {
            mContext = getActivity();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getContextBy();
        // After the host's onCreate, activity is refreshed from the context that getContextBy has
        // checked.
        this.activity = (Activity) mContext;
    }


    protected void setHttpParamsHead(String httpUrl) {
        HttpParamsUtil.setHttpParamsHead(mContext, httpParams, httpUrl);
    }

    private void getContextBy() {
        if (mContext == null) {
            mContext = getActivity();
        }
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
        return (T) JSON.parseObject(str, clas);
    }


    /**
     * 通过类型转换
     * <pre>
     *  new TypeReference<Pojo>(options) {}
     * <pre/>
     */
    protected <T> T getByJsonString(String json, TypeReference<T> type) {
        return JSON.parseObject(json, type);
    }

    protected void setHttpParams(Object obj) {
        if (httpParams == null) {
            httpParams = new HttpParams();
        }
        httpParams.putJsonParams(getJsonStringByObject(obj));
    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        dissmissProDialog();
        // The fixed no-network toast is shown for every failure, regardless of msgFlag.
        uihelp.cancleProgressDialog();
        ToastorByShort("没有网络,请连接网络");
    }

    /**
     * 返回正确数据回调
     *
     * @param msgFlag  标示  如果一个界面有多个请求，那么可以根据标示进行区分来写不同的实现逻辑
     */
    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        // Overriding subclasses should call super so the progress dialog closes.
        dissmissProDialog();
        uihelp.cancleProgressDialog();
    }


    /**
     * 页面跳转
     *
     * @param bundle 数据
     */
    public void startNextActivity(Bundle bundle, Class<?> pClass) {
        Intent intent = new Intent(mContext, pClass);
        // A null bundle starts the activity without extras.
        if (bundle != null)
            intent.putExtras(bundle);
        // Fragment.startActivity launches through the host, and the slide is applied to that same
        // Activity right afterwards.
        startActivity(intent);
        getOverridePendingTransition();

    }

    public void startNextActivity(Bundle bundle, Class<?> pClass, Boolean b) {
        Intent intent = new Intent(mContext, pClass);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
        getOverridePendingTransition();
        // A null b throws NullPointerException when unboxed; true finishes the host activity, not
        // just this fragment.
        if (b)
            activity.finish();

    }

    /**
     * 跳转无参数
     */
    public void startNextActivity(Class<?> pClass) {
        Intent intent = new Intent(mContext, pClass);
        startActivity(intent);
        getOverridePendingTransition();

    }

    /**
     * 跳转，b 为 true 时关闭当前页面
     */
    public void startNextActivity(Class<?> pClass, Boolean b) {
        Intent intent = new Intent(mContext, pClass);
        startActivity(intent);
        getOverridePendingTransition();
        if (b)
            activity.finish();

    }

    /**
     * The transition only takes effect when called immediately after startActivity, on the host
     * Activity.
     */
    void getOverridePendingTransition() {
        ((Activity) mContext).overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
    }

    // ================Toastor===================
    protected void ToastorByLong(String message) {
        Toastor.getInstance().toastByLong(mContext, message);
    }

    protected void ToastorByShort(String message) {
        Toastor.getInstance().toast(mContext, message);
    }

    protected void ToastorByShort(int message) {
        // Fragment.getString needs the fragment to be attached to resolve the resource.
        ToastorByShort(getString(message));
    }

    /**
     * 开启进度对话框
     */
    protected void showProDialog() {
        showProDialog("正在加载中，请稍候...");
    }

    protected void showProDialog(String content) {
        if (uihelp == null) {
            uihelp = new UiHelp(mContext);
        }
        if (!uihelp.isShowing()) {
            uihelp.buildProgressDialog(content);
        }
    }

    protected void dissmissProDialog() {
        if (uihelp != null && uihelp.isShowing()) {
            uihelp.cancleProgressDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog still showing so it does not outlive the fragment.
        dissmissProDialog();
    }

    public int getStatusHeight(){
        // getIdentifier returns 0 for a missing resource, so -1 comes back when the platform
        // status_bar_height dimension is absent; otherwise the result is the height in pixels.
        int statusHeight = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0){
            statusHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }


}
