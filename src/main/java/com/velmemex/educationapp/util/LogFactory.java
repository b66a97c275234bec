/*
 * Returns a new CommonLog for the given tag on every call; nothing is cached.
 */
package com.velmemex.educationapp.util;

/**
 * 创建日志对象
 */
public class LogFactory {

    public static CommonLog createLog(String tag) {
        return new CommonLog(tag);
    }
}
