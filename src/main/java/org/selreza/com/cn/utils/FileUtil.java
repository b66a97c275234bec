/*
 * File-system helpers: create a directory, total a directory tree's size as readable text, and
 * delete a tree recursively.
 */
package org.selreza.com.cn.utils;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtil {

    /**
     * @return 目录已存在或创建成功
     */
    public static boolean makeDir(String path) {
        File dir = new File(path);
        // isDirectory is checked first because mkdirs returns false for a directory that already
        // exists.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * @return 目录 (含子目录) 中文件的总大小, 如 "1.25MB"
     */
    public static String getDirSizeStr(File dir) {
        double size = getDirSize(dir);
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is GB; for example, 1,310,720
        // bytes becomes 1280 KB, then 1.25 MB, printed as "1.25MB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("0.00").format(size) + units[unit];
    }

    private static long getDirSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or when access is denied; such a directory counts
        // as 0 bytes.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * 删除文件或目录 (含其中所有内容)
     */
    public static void delete(File file) {
        // For a plain file listFiles returns null, which stops the recursion; children are deleted
        // first because File.delete fails on a directory that is not empty.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}
