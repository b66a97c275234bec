/*
 * Sends form, JSON and GET requests through KJHttp, wrapping the caller's ICallBackJson and the
 * request's msgFlag in a new RequestHandler for each call. Most methods create a fresh client per
 * request with delayed caching turned off. The RemoveCache variants instead share one static
 * client across all instances and clear its cache before posting.
 */
package org.selreza.com.cn.httputils;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;

public class WebHttpConnection {

	ICallBackJson iCallBackJson;

	public WebHttpConnection(ICallBackJson iCallBackJson) {
		this.iCallBackJson = iCallBackJson;
	}

	public void jsonPostValue(final String url, HttpParams params, final int msgFlag) {
		HttpConfig httpconfi = new HttpConfig();
		httpconfi.useDelayCache = false;
		KJHttp kjh = new KJHttp(httpconfi);
		kjh.jsonPost(url, params, new RequestHandler(iCallBackJson, msgFlag));
	}

	/**
	 * Shared by every WebHttpConnection and built by the first RemoveCache call; cancelAll reaches
	 * only requests sent through this client.
	 */
	private static KJHttp kjh;

	public void jsonPostValueRemoveCache(final String url, HttpParams params, final int msgFlag) {
		HttpConfig httpconfi = new HttpConfig();
		httpconfi.useDelayCache = false;
		// TIMEOUT is a static field, so this 15000 ms value is set for the whole process, not only
		// for this request; httpconfi itself is used only when kjh is first built.
		HttpConfig.TIMEOUT = 15000;
		if (kjh == null) {
			kjh = new KJHttp(httpconfi);
		}
		kjh.cleanCache();
		kjh.removeCache(url);
		kjh.jsonPost(url, params, new RequestHandler(iCallBackJson, msgFlag));
	}

	public void postValue(final String url, HttpParams params, final int msgFlag) {
		HttpConfig httpconfig = new HttpConfig();
		httpconfig.useDelayCache = false;
		KJHttp kjh = new KJHttp(httpconfig);
		kjh.post(url, params, new RequestHandler(iCallBackJson, msgFlag));
	}

	/**
	 * The form-post twin of jsonPostValueRemoveCache: same shared kjh, timeout and cache clearing.
	 */
	public void postValueRemoveCache(final String url, HttpParams params, final int msgFlag) {
		HttpConfig httpconfi = new HttpConfig();
		httpconfi.useDelayCache = false;
		HttpConfig.TIMEOUT = 15000;
		if (kjh == null) {
			kjh = new KJHttp(httpconfi);
		}
		kjh.cleanCache();
		kjh.removeCache(url);
		kjh.post(url, params, new RequestHandler(iCallBackJson, msgFlag));
	}

	public void getValue(String url, HttpParams params, final int msgFlag) {
		// Uses KJHttp's default config, so delayed caching is not switched off here as it is in
		// the other methods.
		KJHttp kjh = new KJHttp();
		kjh.get(url, params, new RequestHandler(iCallBackJson, msgFlag));
	}

	public void getValue(String url, final int msgFlag) {
		HttpConfig httpconfig = new HttpConfig();
		httpconfig.useDelayCache = false;
		KJHttp kjh = new KJHttp(httpconfig);
		kjh.get(url, new RequestHandler(iCallBackJson, msgFlag));
	}

	public void cancelAll() {
		if (kjh != null) {
			kjh.cancelAll();
		}
	}
}
