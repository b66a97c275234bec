/*
 * Draws a ring track sized to the smaller side of the view and, over it, a progress arc running
 * clockwise from the top. The setters store a value and invalidate, so onDraw repaints with the
 * new state.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：浅色底环上从顶部顺时针画出 progress/max 的进度弧
 */
public class RoundProgressBar extends View {

    private Paint paint;
    private RectF oval = new RectF();
    private int max = 100;
    private int progress;
    /* 底环颜色 */
    private int circleColor = 0xFFE5E5E5;
    /* 进度弧颜色 */
    private int circleProgressColor = 0xFF3F9AF6;
    private float roundWidth;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width is 4 dp converted to pixels, which is 8 px at a density of 2.
        roundWidth = 4 * getResources().getDisplayMetrics().density;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Progress is clamped to 0 through the max current at call time, so when both change,
        // setMax should be called before setProgress.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setCircleProgressColor(int circleProgressColor) {
        this.circleProgressColor = circleProgressColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke is subtracted so the ring's outer edge touches the view edge instead of
        // being clipped; a 100 px view with an 8 px stroke gives a radius of 46.
        float radius = Math.min(getWidth(), getHeight()) / 2f - roundWidth / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(roundWidth);
        paint.setColor(circleColor);
        canvas.drawCircle(cx, cy, radius, paint);
        // Nothing is drawn over the track at zero progress, or when max is not positive, which
        // also avoids a zero divisor.
        if (max > 0 && progress > 0) {
            paint.setColor(circleProgressColor);
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            // An angle of -90 is the top of the circle, and the sweep is progress as a share of
            // 360 degrees; 25 of 100 sweeps 90 degrees, to the right side.
            canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        }
    }
}
