// Replacement doing the real work: the failure of an HttpUtils request.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(Throwable throwable) {
        super(throwable);
    }

    public HttpException(String detailMessage) {
        super(detailMessage);
    }
}
