package com.velmemex.educationapp.util;

/**
 * 文件大小（调用方只创建对象，大小由FileUtil计算）
 */
public class GetFileSize {
}
