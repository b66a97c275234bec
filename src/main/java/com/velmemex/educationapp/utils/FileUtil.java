/*
 * Adds up the bytes of a file or a whole directory tree, and formats a byte count as megabytes or
 * gigabytes with two decimals.
 */
package com.velmemex.educationapp.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件大小工具
 */
public class FileUtil {

    /**
     * 文件或文件夹（含子目录）的字节数
     */
    public static long getFileSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory or on an I/O error, so such a
        // directory counts as 0 bytes.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFileSize(f);
            }
        }
        return size;
    }

    /**
     * 以M或G显示大小，不用KB，如 0.50M、1.20G
     */
    public static String formentFileSizeWithoutKB(long size) {
        DecimalFormat df = new DecimalFormat("#0.00");
        // Below 1 GiB the value is shown in M, so 512 KiB prints 0.50M and 1.5 GiB prints 1.50G.
        if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "M";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "G";
    }
}
