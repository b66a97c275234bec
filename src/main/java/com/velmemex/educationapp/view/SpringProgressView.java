/*
 * Horizontal bar with fully rounded ends. A track fills the whole view, and a progress bar starts
 * at the left edge with a width of currentCount / maxCount of the view width.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向圆角进度条：灰色底条上画出 currentCount/maxCount 的进度
 */
public class SpringProgressView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private float maxCount = 100f;
    private float currentCount;
    private int backColor = 0xFFE5E5E5;
    private int progressColor = 0xFF3F9AF6;

    public SpringProgressView(Context context) {
        super(context);
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        // The count is clamped to 0 through the maxCount current at call time.
        this.currentCount = Math.max(0, Math.min(currentCount, maxCount));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height makes both ends semicircles.
        float round = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(backColor);
        canvas.drawRoundRect(rect, round, round, paint);
        if (maxCount > 0 && currentCount > 0) {
            // The rectangle is reused; a view 200 px wide at 30 of 100 gets a bar 60 px wide.
            rect.set(0, 0, getWidth() * currentCount / maxCount, getHeight());
            paint.setColor(progressColor);
            canvas.drawRoundRect(rect, round, round, paint);
        }
    }
}
