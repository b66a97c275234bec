/*
 * Bitmap helpers: one crops a bitmap to a centred circle, the other writes it as a PNG file named
 * by the current time.
 */
package org.selreza.com.cn.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitMapHelp {

    /**
     * @return 以图片中心为圆心裁出的圆形图片, 直径为较短的边
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // The offsets centre the square crop; for example, 400x300 gives size 300, left 50 and top
        // 0.
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps the source pixels only where the circle already drew, so the corners of the
        // ARGB_8888 output stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    /**
     * 保存为 PNG 到外部存储的 SampleApp/image 目录
     *
     * @return 文件路径
     */
    public static String saveBitmapToFile(Bitmap bitmap) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "SampleApp/image");
        // The result of mkdirs is not checked; if the directory is still missing, the
        // FileOutputStream below throws IOException.
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // The stream is closed even when compress throws.
            out.close();
        }
        return file.getAbsolutePath();
    }
}
