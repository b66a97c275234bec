// Replacement for KJFrame's HttpConfig, written from its callers: the request timeout KJHttp uses and the cache switch (KJHttp keeps no cache).
package org.kymjs.kjframe.http;

public class HttpConfig {

    /** 连接和读取的超时 (毫秒), 对之后的所有请求有效 */
    public static int TIMEOUT = 10000;

    public boolean useDelayCache = true;
}
