/*
 * Builds MyJsonRequest POSTs from a parameter map that is set before each build.
 */
package com.velmemex.educationapp.protocol;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Map;

public class NormalPostRequest extends HttpRequest {

    private Map<String, Object> param;
    /**
     * Stored from the constructor, but not read by createRequest.
     */
    public int type;

    public NormalPostRequest(String httpUrl,Response.Listener listener, Response.ErrorListener errorListener,int type) {
        super(Request.Method.POST, httpUrl, listener, errorListener);
        this.type=type;
    }

    public void setParam(Map<String, Object> map) {
        param = map;
    }

    @Override
    public Request createRequest() {
        // Returns null until setParam has been called. After that it returns a new request on each
        // call, all sharing the current map.
        return param == null ? null : new MyJsonRequest(url, listener, errorListener, param);
    }
}
