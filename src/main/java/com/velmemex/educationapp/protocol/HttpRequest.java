/*
 * Base for the POST builders. It holds the HTTP method, the URL and both Volley listeners, and
 * each subclass turns its own parameters into a new Volley Request in createRequest.
 */
package com.velmemex.educationapp.protocol;

import com.android.volley.Request;
import com.android.volley.Response;

public abstract class HttpRequest {

    String url;

    int requestType;

    Response.Listener listener;

    Response.ErrorListener errorListener;

    public HttpRequest(int requestType, String httpUrl, Response.Listener listener,
                       Response.ErrorListener errorListener) {
        this.requestType = requestType;
        this.url = httpUrl;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public abstract Request createRequest();
}
