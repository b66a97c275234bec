/*
 * Static image helpers: shrink a bitmap, encode a bitmap as Base64 JPEG text, and show a URL in an
 * ImageView through Universal Image Loader.
 */
package com.velmemex.educationapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;

/**
 * 图片处理：压缩、转Base64字符串、按网址显示
 */
public class ImageDispose {

    /**
     * 按比例缩小到长边不超过800像素
     */
    public static Bitmap comp(Bitmap image) {
        if (image == null) {
            return null;
        }
        int max = Math.max(image.getWidth(), image.getHeight());
        if (max <= 800) {
            // Small images still come back as an ARGB_8888 copy rather than the input object.
            return image.copy(Bitmap.Config.ARGB_8888, false);
        }
        // Scales both sides by the same factor; e.g. 1600x1200 gives scale 0.5 and an 800x600
        // result, keeping the aspect ratio.
        float scale = 800f / max;
        return Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * scale),
                Math.round(image.getHeight() * scale), true);
    }

    /**
     * 图片转成Base64字符串（JPEG）
     */
    public static String bitmaptoString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail at the cost of a longer string; a null bitmap throws
        // here, unlike comp.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * 网络图片显示到控件上
     */
    public static void getImageToView(String url, Context context, ImageView imageView) {
        // The context argument is not used here.
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
