package com.velmemex.educationapp.util;

/***
 * 描述:请求参数
 */
public interface RequestParameter {
    /**
     * 一个参数
     */
    int PARAMETER1 = 1;
    /**
     * 两个参数
     */
    int PARAMETER2 = 2;
    /**
     * 三个参数
     */
    int PARAMETER3 = 3;
    /**
     * 四个参数
     */
    int PARAMETER4 = 4;
    /**
     * 五个参数
     */
    int PARAMETER5 = 5;
}
