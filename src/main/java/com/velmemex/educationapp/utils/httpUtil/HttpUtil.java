/*
 * Serializes a SectionIdModel to JSON with fastjson, adds request headers through HttpParamsUtil
 * and posts the body with a WebHttpConnection that reports back to this same object, since
 * HttpUtil is its ICallBackJson. The connection and the parameter holder are built once in the
 * constructor and reused by every jsonPost call. Results arrive in requestJsonOnSucceed, which
 * only logs them.
 */
package com.velmemex.educationapp.utils.httpUtil;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.velmemex.educationapp.entity.SectionIdModel;

import org.kymjs.kjframe.http.HttpParams;
import org.selreza.com.cn.httputils.ICallBackJson;
import org.selreza.com.cn.httputils.WebHttpConnection;
import org.selreza.com.cn.utils.HttpParamsUtil;

public class HttpUtil implements ICallBackJson {
    private static final String TAG = "HttpUtil";
    private Context mContext;
    protected HttpParams httpParams;
    protected WebHttpConnection webHttpconnection;

    public HttpUtil(Context mContext) {
        this.mContext = mContext;
        if (webHttpconnection == null) {
            webHttpconnection = new WebHttpConnection(this);
        }
        httpParams = new HttpParams();
    }

    public void jsonPost(String httpUrl, SectionIdModel model) {
        // The body must be set before the headers and the log line, which read the same httpParams
        // object.
        httpParams.putJsonParams(getJsonStringByObject(model));
        HttpParamsUtil.setHttpParamsHead(mContext, httpParams, httpUrl);
        Log.i(TAG, "jsonPost: " + httpParams.getJsonParams());
        // The trailing 1 is the request flag that the ICallBackJson methods receive along with the
        // result.
        webHttpconnection.jsonPostValueRemoveCache(httpUrl, httpParams, 1);
    }

    protected String getJsonStringByObject(Object object) {
        return JSON.toJSONString(object);
    }


    @Override
    public void requestJsonOnError(int flag) {

    }

    @Override
    public void requestJsonOnSucceed(String resultStr, int flag) {
        Log.i(TAG, "requestJsonOnSucceed: " + resultStr + "  " + flag);
    }
}
