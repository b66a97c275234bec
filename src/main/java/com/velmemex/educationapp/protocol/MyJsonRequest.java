/*
 * A Volley POST request that sends a map as form parameters and parses the reply body into a
 * JSONObject. The reply goes to the listener passed in.
 */
package com.velmemex.educationapp.protocol;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJsonRequest extends Request<JSONObject> {
	private Map mMap;
	private Response.Listener mListener;
	
	public MyJsonRequest(String url,
			Response.Listener listener, Response.ErrorListener errorListener, Map map) {
		super(Method.POST, url, errorListener);
		this.mListener=listener;
		this.mMap=map;
	}

	
	@Override
	protected Map getParams() throws AuthFailureError {
		// Volley encodes this map as the form-encoded body. The map is used as passed, with no
		// copy.
		return mMap;
	}

	
	@Override
	protected void deliverResponse(JSONObject response) {
		mListener.onResponse(response);
	}
	
	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		Response<JSONObject> mResponse;
		try {

			// The charset comes from the Content-Type header, and Volley's default is used when
			// the header names none.
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));

			// Passing the parsed cache headers lets Volley cache this reply like its built-in
			// requests.
			mResponse = Response.success(new JSONObject(jsonString),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// Both decoding and JSON failures become a ParseError, which Volley delivers to the
			// error listener.
			mResponse = Response.error(new ParseError(e));
		} catch (JSONException je) {
			mResponse = Response.error(new ParseError(je));
		}
		return mResponse;
	}

}
