/*
 * Adapts KJHttp's HttpCallBack to ICallBackJson. Each request gets its own RequestHandler holding
 * the caller's msgFlag, and both outcomes are passed on with that flag. errorNo and strMsg are not
 * forwarded.
 */
package org.selreza.com.cn.httputils;

import org.kymjs.kjframe.http.HttpCallBack;

/**
 * 把 KJHttp 的结果连同请求的 msgFlag 交给 ICallBackJson.
 */
public class RequestHandler extends HttpCallBack {

    private ICallBackJson iCallBackJson;
    private int msgFlag;

    public RequestHandler(ICallBackJson iCallBackJson, int msgFlag) {
        this.iCallBackJson = iCallBackJson;
        this.msgFlag = msgFlag;
    }

    @Override
    public void onSuccess(String t) {
        iCallBackJson.requestJsonOnSucceed(t, msgFlag);
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        iCallBackJson.requestJsonOnError(msgFlag);
    }
}
