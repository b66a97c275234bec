package org.selreza.com.cn.httputils;

/**
 * WebHttpConnection 请求的结果回调. msgFlag 是发请求时传入的标示, 用来区分同一界面的多个请求.
 */
public interface ICallBackJson {

    /**
     * 请求成功 (HTTP 2xx), json 为返回的内容
     */
    void requestJsonOnSucceed(String json, int msgFlag);

    /**
     * 请求失败: 没有网络, 超时或 HTTP 状态不是 2xx
     */
    void requestJsonOnError(int msgFlag);
}
