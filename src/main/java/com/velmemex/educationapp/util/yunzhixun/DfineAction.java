package com.velmemex.educationapp.util.yunzhixun;

/**
 * 描述: 静态参数
 */

public class DfineAction {

    /**
     * TCP 日志标签
     */
    public static final String TAG_TCP = "TCP";
}
