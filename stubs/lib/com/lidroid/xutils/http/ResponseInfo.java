// Replacement doing the real work: the result of an HttpUtils request (its callers read nothing of it).
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
}
