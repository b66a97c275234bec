/*
 * Drops one circle with a 5 dp radius down the centre of the view over four seconds. fraction
 * holds the progress, and -1 hides the circle.
 */
package com.velmemex.educationapp.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * 撒花动画：没有花朵图，一个纯色圆从顶部落到底部
 */
public class FlowerAnimation extends View {

    private static final long DURATION = 4000;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means not running, so nothing is drawn before the start or after the end.
     */
    private float fraction = -1;
    private float radius;

    public FlowerAnimation(Context context) {
        super(context);
        radius = 5 * getResources().getDisplayMetrics().density;
        paint.setColor(0xFFFF6F91);
    }

    public void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                if (fraction >= 1f) {
                    // The last frame resets fraction to hidden so the circle does not stay at the
                    // bottom.
                    fraction = -1;
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fraction >= 0) {
            // The centre moves from -radius to height + radius, so the circle enters and leaves
            // fully. For example, height 800, radius 15 and fraction 0.5 give y 400.
            canvas.drawCircle(getWidth() / 2f, -radius + (getHeight() + 2 * radius) * fraction, radius, paint);
        }
    }
}
