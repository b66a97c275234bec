/*
 * Signs a request with two headers: TimeStamp, holding the current time in milliseconds, and
 * SignsValue, hashed from that same timestamp, a key constant and the URL's last segment.
 */
package org.selreza.com.cn.utils;

import android.content.Context;

import org.kymjs.kjframe.http.HttpParams;

public class HttpParamsUtil {
    public static final String SIGNSVALUE = "SignsValue";
    public static final String TIMESTAMP = "TimeStamp";
    public static void setHttpParamsHead(Context context, HttpParams httpParams, String httpUrl) {
        String timeStamp = "" + KeyUtil.getDate();
        httpParams.putHeaders(SIGNSVALUE, KeyUtil.getMD5Str(KeyUtil.getList(httpUrl, timeStamp)));
        httpParams.putHeaders(TIMESTAMP, timeStamp);

    }
}
