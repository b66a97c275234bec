/*
 * Tests WebHttpConnection against a real loopback HTTP server. The JVM's proxy properties send
 * plain HTTP requests, even those to the api.example host, to that server, which records what
 * arrives. The callback appends each answer as flag:json or flag:error, and waitForResult sleeps
 * and idles the main looper until an entry appears. One test checks the signed headers, the JSON
 * body and the returned flag of a POST. The other points the proxy at a closed port and expects
 * one error callback.
 */
package org.selreza.com.cn.httputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kymjs.kjframe.http.HttpParams;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selreza.com.cn.utils.HttpParamsUtil;
import org.selreza.com.cn.utils.KeyUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** WebHttpConnection through KJHttp, reaching a local server through the JVM's proxy setting. */
@RunWith(RobolectricTestRunner.class)
public class WebHttpConnectionTest {

    /**
     * With a proxy set, the request line carries this full URL, which is why the server sees it as
     * the request URI.
     */
    private static final String URL = "http://api.example/api/Account/Login";
    private HttpServer server;
    /**
     * Each callback appends one entry in the form flag:payload. The tests read the list only after
     * waitForResult.
     */
    private final List<String> results = new ArrayList<>();
    private final ICallBackJson callBack = new ICallBackJson() {
        @Override
        public void requestJsonOnSucceed(String json, int msgFlag) {
            results.add(msgFlag + ":" + json);
        }

        @Override
        public void requestJsonOnError(int msgFlag) {
            results.add(msgFlag + ":error");
        }
    };

    @After
    public void tearDown() {
        // server stays null in the refused-connection test, which starts no server.
        if (server != null) {
            server.stop(0);
        }
        // Proxy properties are JVM-wide, so they are cleared after every test to keep later
        // requests from going to a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void useProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private void waitForResult() throws InterruptedException {
        // The loop runs at most 200 rounds of 25 ms, about five seconds. It stops as soon as one
        // result is present, so a second, later callback is not waited for.
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void jsonPostCarriesSignedHeadersAndAnswersWithItsFlag() throws Exception {
        // The server's thread fills these slots: the request URI, the timestamp header, the
        // signature header and the body.
        final String[] seen = new String[4];
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws java.io.IOException {
                seen[0] = ex.getRequestURI().toString();
                seen[1] = ex.getRequestHeaders().getFirst(HttpParamsUtil.TIMESTAMP);
                seen[2] = ex.getRequestHeaders().getFirst(HttpParamsUtil.SIGNSVALUE);
                InputStream in = ex.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                seen[3] = body.toString("UTF-8");
                byte[] answer = "{\"ResultCode\":0,\"Msg\":true}".getBytes(StandardCharsets.UTF_8);
                // The exact length is declared so the client reads the whole answer and the
                // exchange ends when the stream is closed.
                ex.sendResponseHeaders(200, answer.length);
                OutputStream out = ex.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();
        useProxy(server.getAddress().getPort());

        HttpParams params = new HttpParams();
        // The timestamp and signature headers are set before the body is added. The check below
        // rebuilds the signature from the URL and the timestamp alone.
        HttpParamsUtil.setHttpParamsHead(RuntimeEnvironment.getApplication(), params, URL);
        JSONObject body = new JSONObject();
        body.put("Phone", "13800000000");
        params.putJsonParams(JSON.toJSONString(body));
        // Flag 7 only marks this call. The callback must hand it back unchanged with the server's
        // JSON.
        new WebHttpConnection(callBack).jsonPostValueRemoveCache(URL, params, 7);
        waitForResult();

        assertEquals("7:{\"ResultCode\":0,\"Msg\":true}", results.get(0));
        assertEquals(URL, seen[0]);
        // The signature is recomputed from the URL and the timestamp that actually arrived, so the
        // header must have been derived from those same two values.
        assertEquals(KeyUtil.getMD5Str(KeyUtil.getList(URL, seen[1])), seen[2]);
        assertEquals("13800000000", JSON.parseObject(seen[3]).getString("Phone"));
    }

    @Test
    public void refusedConnectionReachesRequestJsonOnError() throws Exception {
        // Binding port 0 and closing the socket at once gives a port with no listener, so
        // connecting through it is refused.
        ServerSocket socket = new ServerSocket(0);
        int closedPort = socket.getLocalPort();
        socket.close();
        useProxy(closedPort);

        new WebHttpConnection(callBack).jsonPostValue(URL, new HttpParams(), 3);
        waitForResult();

        // The failure must produce exactly one entry, an error with flag 3, and no success
        // callback.
        assertTrue(results.toString(), results.size() == 1 && results.get(0).equals("3:error"));
    }
}
