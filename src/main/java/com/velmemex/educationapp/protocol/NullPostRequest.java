/*
 * Builds POST requests with no body that expect a JSON object reply. createRequest returns a new
 * JsonObjectRequest on every call and never returns null.
 */
package com.velmemex.educationapp.protocol;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

public class NullPostRequest extends HttpRequest {


    public NullPostRequest(String httpUrl, Response.Listener listener, Response.ErrorListener error) {
        super(Request.Method.POST, httpUrl, listener, error);
    }


    @Override
    public Request createRequest() {
        return new JsonObjectRequest(requestType, url, null, listener, errorListener);
    }
}
