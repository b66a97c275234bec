/*
 * Encodes a bitmap as PNG, where quality 100 has no effect because PNG is lossless, and returns
 * the bytes as one Base64 line with no breaks.
 */
package org.selreza.com.cn.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /**
     * @return 图片的 PNG 数据, Base64 编码 (不换行)
     */
    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
