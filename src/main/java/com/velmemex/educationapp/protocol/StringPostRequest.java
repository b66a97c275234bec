/*
 * Builds Volley StringRequest POSTs that send a string map as form parameters and pass the raw
 * reply text to the listener.
 */
package com.velmemex.educationapp.protocol;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class StringPostRequest extends HttpRequest {

    public Map<String, String> params;

    public StringPostRequest(String httpUrl, Response.Listener listener, Response.ErrorListener error) {
        super(Request.Method.POST, httpUrl, listener, error);
    }

    public void setParam(Map<String, String> map) {
        params = map;
    }

    @Override
    public Request createRequest() {
        // Returns null until setParam has been called. Otherwise the overridden getParams reads
        // the outer field when the body is built, so a setParam call made before a queued request
        // is sent changes what that request sends.
        return params == null ? null : new StringRequest(requestType, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return StringPostRequest.this.params;
            }
        };
    }
}
