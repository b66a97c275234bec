// Replacement doing the real work: downloads a URL to a file over HttpURLConnection (progress, resume by Range, cancel), callbacks on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HttpUtils {

    // 同时最多3个下载，其余的处于WAITING状态
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "HttpUtils");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int TIMEOUT = 15 * 1000;
    private static final long RATE = 300;

    /**
     * 下载url到target。autoResume：文件已存在时用Range从其末尾续传；autoRename：文件名保持target不变
     */
    public HttpHandler<File> download(final String url, final String target, final boolean autoResume,
                                      boolean autoRename, RequestCallBack<File> callBack) {
        final HttpHandler<File> handler = new HttpHandler<File>(callBack);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                load(handler, url, new File(target), autoResume);
            }
        });
        return handler;
    }

    private static void load(final HttpHandler<File> handler, String url, final File file, boolean autoResume) {
        if (handler.isCancelled()) {
            cancelled(handler);
            return;
        }
        handler.setState(HttpHandler.State.STARTED);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                handler.getRequestCallBack().onStart();
            }
        });
        HttpURLConnection conn = null;
        try {
            long done = autoResume && file.isFile() ? file.length() : 0;
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            if (done > 0) {
                conn.setRequestProperty("Range", "bytes=" + done + "-");
            }
            final int code = conn.getResponseCode();
            if (code == 416 && done > 0) {
                // 文件已经完整
                success(handler, file, code);
                return;
            }
            if (code >= 300) {
                throw new HttpException(code, conn.getResponseMessage());
            }
            if (code != 206) {
                done = 0;
            }
            long length = conn.getContentLength();
            final long total = length < 0 ? -1 : done + length;
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            InputStream in = conn.getInputStream();
            FileOutputStream out = new FileOutputStream(file, done > 0);
            try {
                byte[] buf = new byte[8192];
                long last = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (handler.isCancelled()) {
                        cancelled(handler);
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - last >= RATE) {
                        last = now;
                        loading(handler, total, done);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            loading(handler, total < 0 ? done : total, done);
            success(handler, file, code);
        } catch (final HttpException e) {
            failure(handler, e);
        } catch (final IOException e) {
            failure(handler, new HttpException(e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void loading(final HttpHandler<File> handler, final long total, final long current) {
        handler.setState(HttpHandler.State.LOADING);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                handler.getRequestCallBack().onLoading(total, current, false);
            }
        });
    }

    private static void success(final HttpHandler<File> handler, final File file, final int code) {
        handler.setState(HttpHandler.State.SUCCESS);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                handler.getRequestCallBack().onSuccess(new ResponseInfo<File>(file, code));
            }
        });
    }

    private static void failure(final HttpHandler<File> handler, final HttpException e) {
        handler.setState(HttpHandler.State.FAILURE);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                handler.getRequestCallBack().onFailure(e, e.getMessage());
            }
        });
    }

    private static void cancelled(final HttpHandler<File> handler) {
        handler.setState(HttpHandler.State.CANCELLED);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                handler.getRequestCallBack().onCancelled();
            }
        });
    }
}
