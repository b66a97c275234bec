// Replacement for KJFrame's HttpCallBack, written from its callers: the result of one KJHttp request, delivered on the main thread.
package org.kymjs.kjframe.http;

/**
 * 顺序: onPreStart, 然后 onSuccess 或 onFailure, 最后 onFinish.
 */
public abstract class HttpCallBack {

    public void onPreStart() {
    }

    /**
     * Only the String form; KJFrame's callback also offers byte[] and response-header variants.
     */
    public void onSuccess(String t) {
    }

    /**
     * @param errorNo HTTP 状态码, 连接或读取失败时为 -1
     */
    public void onFailure(int errorNo, String strMsg) {
    }

    public void onFinish() {
    }
}
