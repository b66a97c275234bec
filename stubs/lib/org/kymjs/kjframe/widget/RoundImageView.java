// Replacement for KJFrame's RoundImageView (does the real work), written from its callers: an ImageView drawn as a circle with a white border of settable thickness.
package org.kymjs.kjframe.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    private final Path clipPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderThickness;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param thickness 边框宽度 (像素), 0 为无边框
     */
    public void setBorderThickness(int thickness) {
        borderThickness = thickness;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderThickness > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            // Always white; KJFrame's view reads inside and outside border colours from its XML
            // attributes.
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStrokeWidth(borderThickness);
            canvas.drawCircle(cx, cy, radius - borderThickness / 2f, borderPaint);
        }
    }
}
