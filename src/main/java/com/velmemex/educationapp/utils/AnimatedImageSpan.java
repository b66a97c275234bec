/*
 * Draws a drawable inline in text, standing on the bottom of the line. For an AnimatedGifDrawable,
 * getDrawable fetches the current frame on every call, so getSize and draw both measure and paint
 * whatever frame is current. A new frame only appears when the text is drawn again.
 */
package com.velmemex.educationapp.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

/**
 * 在文字中显示 AnimatedGifDrawable 的当前帧（每次绘制都取当前帧，不缓存）
 */
public class AnimatedImageSpan extends DynamicDrawableSpan {

    private Drawable mDrawable;

    public AnimatedImageSpan(Drawable drawable) {
        mDrawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        if (mDrawable instanceof AnimatedGifDrawable) {
            return ((AnimatedGifDrawable) mDrawable).getDrawable();
        }
        return mDrawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            // Makes the line room for the full drawable height above the baseline and nothing
            // below it. For example, bounds with bottom 48 give ascent -48 and descent 0.
            fm.ascent = -rect.bottom;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        // The width is the right edge of the bounds. If the bounds were never set, this is 0 and
        // the span takes no space.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Shifts the canvas so the drawable's bottom lines up with the bottom of the line box. For
        // example, with bottom 60 and a bounds bottom of 48, drawing starts at y 12.
        canvas.translate(x, bottom - drawable.getBounds().bottom);
        drawable.draw(canvas);
        canvas.restore();
    }
}
