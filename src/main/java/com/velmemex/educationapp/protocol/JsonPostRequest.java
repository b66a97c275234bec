/*
 * Builds Volley POST requests that send a JSONObject as the body and hand the reply to the
 * listener as a JSONObject.
 */
package com.velmemex.educationapp.protocol;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class JsonPostRequest extends HttpRequest {

    private JSONObject jsonObject;

    public JsonPostRequest(String httpUrl, Response.Listener listener, Response.ErrorListener error) {
        super(Request.Method.POST, httpUrl, listener, error);
    }

    public void setParam(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    public Request createRequest() {
        // Returns null until setParam has given a body, so the result must be checked before it is
        // queued.
        return jsonObject == null ? null : new JsonObjectRequest(requestType, url, jsonObject, listener, errorListener);
    }
}
