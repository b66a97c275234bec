package com.velmemex.educationapp.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.Random;

/**
 * 撒花动画：一组花朵从顶部旋转飘落到底部
 */
public class FlowerAnimation extends View {

    private static final int FLOWER_COUNT = 20;
    private static final long DURATION = 4000;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Random random = new Random();
    private float[] startX = new float[FLOWER_COUNT];
    private float[] speed = new float[FLOWER_COUNT];
    private int[] colors = new int[FLOWER_COUNT];
    private float fraction = -1;
    private float petal;

    public FlowerAnimation(Context context) {
        super(context);
        petal = 5 * getResources().getDisplayMetrics().density;
    }

    public void startAnimation() {
        int[] flowerColors = {0xFFFF6F91, 0xFFFFC75F, 0xFFFF9671, 0xFFF9F871};
        for (int i = 0; i < FLOWER_COUNT; i++) {
            startX[i] = random.nextFloat();
            // 每朵花在动画结束前落到底部的快慢不同
            speed[i] = 1f + random.nextFloat();
            colors[i] = flowerColors[random.nextInt(flowerColors.length)];
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                if (fraction >= 1f) {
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
        if (fraction < 0) {
            return;
        }
        for (int i = 0; i < FLOWER_COUNT; i++) {
            float x = startX[i] * getWidth();
            float y = -petal * 3 + (getHeight() + petal * 6) * Math.min(1f, fraction * speed[i]);
            canvas.save();
            canvas.rotate(fraction * 720, x, y);
            paint.setColor(colors[i]);
            // 五片花瓣围着花心
            for (int p = 0; p < 5; p++) {
                double angle = Math.PI * 2 * p / 5;
                canvas.drawCircle(x + (float) Math.cos(angle) * petal, y + (float) Math.sin(angle) * petal, petal, paint);
            }
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(x, y, petal / 2, paint);
            canvas.restore();
        }
    }
}
