/*
 * TextView that draws an outline circle, one density pixel wide and in its current text color,
 * before TextView draws the text on top.
 */
package com.velmemex.educationapp.caledar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字外画一个圆圈（与文字同色）的TextView
 */
public class CircleTextView extends TextView {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context) {
        super(context);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float strokeWidth = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(getCurrentTextColor());
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                Math.min(getWidth(), getHeight()) / 2f - strokeWidth, paint);
        super.onDraw(canvas);
    }
}
