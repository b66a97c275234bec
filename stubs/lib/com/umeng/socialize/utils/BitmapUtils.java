// Plain stand-in: hands the bitmap back unchanged.
package com.umeng.socialize.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    public static Bitmap compressBitmap(Bitmap bitmap, int maxKb) {
        return bitmap;
    }
}
