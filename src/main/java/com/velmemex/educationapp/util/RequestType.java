/*
 * Integer codes marking a request as a form POST or a JSON-body POST.
 */
package com.velmemex.educationapp.util;

public interface RequestType {
    /***
     * 普通post请求
     */
    int NORMALPOST_TYPE=1;
    /***
     * json参数请求
     */
    int JSONPOST_TYPE=2;
}
