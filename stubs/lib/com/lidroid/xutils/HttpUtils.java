// Replacement doing the real work: downloads an http or https URL to a file over a socket (HTTP/1.0, through the system's
// proxy when set; progress, resume by Range, cancel closes the connection), callbacks on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.Socket;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.SSLSocketFactory;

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
        // autoRename is ignored, whereas xUtils, when it is set, names the file from the
        // response's Content-Disposition header.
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
        Socket socket = handler.getSocket();
        try {
            long done = autoResume && file.isFile() ? file.length() : 0;
            URL u = new URL(url);
            // 系统的代理设置（http.proxyHost、http.nonProxyHosts）
            Proxy proxy = ProxySelector.getDefault().select(u.toURI()).get(0);
            boolean viaProxy = proxy.type() == Proxy.Type.HTTP;
            boolean https = "https".equals(u.getProtocol());
            int port = u.getPort() < 0 ? u.getDefaultPort() : u.getPort();
            InetSocketAddress to = viaProxy ? (InetSocketAddress) proxy.address()
                    : InetSocketAddress.createUnresolved(u.getHost(), port);
            socket.connect(new InetSocketAddress(to.getHostString(), to.getPort()), TIMEOUT);
            socket.setSoTimeout(TIMEOUT);
            Socket io = socket;
            if (https) {
                // https：经代理时先用CONNECT打通隧道，再在这条连接上握手；关闭socket也就关闭了它
                if (viaProxy) {
                    socket.getOutputStream().write(("CONNECT " + u.getHost() + ":" + port + " HTTP/1.0\r\n\r\n").getBytes("ISO-8859-1"));
                    String reply = line(socket.getInputStream());
                    while (!line(socket.getInputStream()).isEmpty()) {
                        // 代理的响应头
                    }
                    if (!reply.contains(" 200")) {
                        throw new HttpException(reply);
                    }
                }
                io = ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(socket, u.getHost(), port, true);
            }
            io.getOutputStream().write(("GET " + (viaProxy && !https ? url : u.getFile()) + " HTTP/1.0\r\nHost: " + u.getHost()
                    + (done > 0 ? "\r\nRange: bytes=" + done + "-" : "") + "\r\n\r\n").getBytes("ISO-8859-1"));
            InputStream in = new BufferedInputStream(io.getInputStream());
            String status = line(in);
            final int code = Integer.parseInt(status.split(" ")[1]);
            long length = -1;
            for (String header; !(header = line(in)).isEmpty(); ) {
                if (header.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                    length = Long.parseLong(header.substring(15).trim());
                }
            }
            if (code == 416 && done > 0) {
                // 文件已经完整
                success(handler);
                return;
            }
            // Any 3xx response fails here, redirects included, whereas xUtils follows 301 and 302
            // through its redirect handler.
            if (code >= 300) {
                throw new HttpException(status);
            }
            if (code != 206) {
                done = 0;
            }
            final long total = length < 0 ? -1 : done + length;
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file, done > 0);
            try {
                byte[] buf = new byte[8192];
                long last = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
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
            }
            if (total >= 0 && done < total) {
                throw new EOFException("connection closed after " + done + " of " + total + " bytes");
            }
            loading(handler, total < 0 ? done : total, done);
            success(handler);
        } catch (final HttpException e) {
            failure(handler, e);
        } catch (final Exception e) {
            if (handler.isCancelled()) {
                cancelled(handler);
            } else {
                failure(handler, new HttpException(e));
            }
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // 连接已关闭
            }
        }
    }

    /** 响应头的一行（不含行尾） */
    private static String line(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                throw new EOFException("connection closed in the response head");
            }
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return sb.toString();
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

    private static void success(final HttpHandler<File> handler) {
        handler.setState(HttpHandler.State.SUCCESS);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // The ResponseInfo is built with no arguments, so it carries neither the status
                // code nor the file. In xUtils it holds the response's status and headers, with
                // the downloaded File as its result.
                handler.getRequestCallBack().onSuccess(new ResponseInfo<File>());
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
