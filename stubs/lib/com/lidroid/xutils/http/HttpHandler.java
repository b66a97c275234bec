// Replacement doing the real work: one running download of HttpUtils (state, cancel, its callback).
package com.lidroid.xutils.http;

import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.IOException;
import java.net.Socket;

public class HttpHandler<T> {

    public enum State {
        WAITING, STARTED, LOADING, FAILURE, CANCELLED, SUCCESS
    }

    private volatile State state = State.WAITING;
    private volatile boolean cancelled;
    private final RequestCallBack<T> callBack;
    private final Socket socket = new Socket();

    public HttpHandler(RequestCallBack<T> callBack) {
        this.callBack = callBack;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public RequestCallBack<T> getRequestCallBack() {
        return callBack;
    }

    /** 下载所用的连接 */
    public Socket getSocket() {
        return socket;
    }

    /** 停止下载：关闭连接，传输立即结束；已下载的部分留在文件中，可断点续传 */
    public void cancel() {
        // Leaves getState() unchanged here. xUtils' cancel sets the state to CANCELLED.
        cancelled = true;
        try {
            socket.close();
        } catch (IOException e) {
            // 连接已关闭
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
