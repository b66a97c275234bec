// Replacement for KJFrame's KJHttp (does the real work), written from its callers: sends HTTP requests with HttpURLConnection on a background thread and calls back on the main thread.
package org.kymjs.kjframe;

import android.os.Handler;
import android.os.Looper;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 每个请求在后台线程里用 new URL(url).openConnection() 发送 (遵循 http.proxyHost/http.proxyPort),
 * 结果通过主线程的 Handler 交给 HttpCallBack. 2xx 以外的状态和 IO 错误都走 onFailure.
 * 不做缓存.
 */
public class KJHttp {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "KJHttp");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Request> requests = new ArrayList<Request>();

    public KJHttp() {
    }

    /**
     * 超时取自 HttpConfig.TIMEOUT; 不做缓存, useDelayCache 不起作用.
     */
    public KJHttp(HttpConfig config) {
    }

    /**
     * POST, 请求体为 getJsonParams() (为 null 时没有请求体)
     */
    public void jsonPost(String url, HttpParams params, HttpCallBack callback) {
        String json = params.getJsonParams();
        send(new Request("POST", url, params, json, "application/json; charset=utf-8", callback));
    }

    /**
     * POST, 请求体为 put 的参数 (表单)
     */
    public void post(String url, HttpParams params, HttpCallBack callback) {
        send(new Request("POST", url, params, params.getUrlParams(),
                "application/x-www-form-urlencoded; charset=UTF-8", callback));
    }

    /**
     * GET, put 的参数拼在 url 后
     */
    public void get(String url, HttpParams params, HttpCallBack callback) {
        String query = params.getUrlParams();
        if (query.length() > 0) {
            url = url + (url.contains("?") ? "&" : "?") + query;
        }
        send(new Request("GET", url, params, null, null, callback));
    }

    public void get(String url, HttpCallBack callback) {
        get(url, new HttpParams(), callback);
    }

    /**
     * Empty here; KJFrame's cleanCache deletes its whole response cache.
     */
    public void cleanCache() {
    }

    /**
     * Empty here; KJFrame's removes the cached response for this url.
     */
    public void removeCache(String url) {
    }

    /**
     * 取消这个 KJHttp 未完成的请求, 它们不再回调.
     */
    public void cancelAll() {
        synchronized (requests) {
            for (Request request : requests) {
                request.canceled = true;
            }
            requests.clear();
        }
    }

    private void send(Request request) {
        synchronized (requests) {
            requests.add(request);
        }
        request.callback.onPreStart();
        EXECUTOR.execute(request);
    }

    private class Request implements Runnable {
        final String method;
        final String url;
        final Map<String, String> headers;
        final String body;
        final String contentType;
        final HttpCallBack callback;
        volatile boolean canceled;

        Request(String method, String url, HttpParams params, String body, String contentType,
                HttpCallBack callback) {
            this.method = method;
            this.url = url;
            this.headers = new HashMap<String, String>(params.getHeaders()); // as they are when the request is made
            this.body = body;
            this.contentType = contentType;
            this.callback = callback;
        }

        @Override
        public void run() {
            int code = -1;
            String result;
            try {
                // kjframe.httpsViaProxy=true: https 地址也按 http 交给 http.proxyHost (本机的后台替身不做 TLS)
                String target = Boolean.getBoolean("kjframe.httpsViaProxy") && url.startsWith("https://")
                        ? "http://" + url.substring(8) : url;
                HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
                conn.setConnectTimeout(HttpConfig.TIMEOUT);
                conn.setReadTimeout(HttpConfig.TIMEOUT);
                conn.setRequestMethod(method);
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }
                if (body != null) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", contentType);
                    OutputStream out = conn.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                }
                code = conn.getResponseCode();
                InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
                result = in == null ? "" : read(in);
                conn.disconnect();
            } catch (IOException e) {
                result = String.valueOf(e);
            }
            deliver(code, result);
        }

        private void deliver(final int code, final String result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (requests) {
                        requests.remove(Request.this);
                    }
                    if (canceled) {
                        return;
                    }
                    if (code >= 200 && code <= 299) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailure(code, result);
                    }
                    callback.onFinish();
                }
            });
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
