package com.velmemex.educationapp.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 冒泡动画：气泡从底部中间升起，左右摆动并逐渐消失
 */
public class BubbleView extends View {

    private static final long DURATION = 3000;
    private static final long DELAY = 300;

    private List<Drawable> drawableList = new ArrayList<>();
    private List<Bubble> bubbleList = new ArrayList<>();
    private Random random = new Random();
    private int bubbleSize;

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubbleSize = (int) (24 * getResources().getDisplayMetrics().density);
    }

    /**
     * 默认气泡：几种颜色的圆
     */
    public void setDefaultDrawableList() {
        drawableList.clear();
        int[] colors = {0xFFFF7F7F, 0xFFFFC35A, 0xFF7FD3FF, 0xFF9BE07F, 0xFFC79BFF};
        for (int color : colors) {
            ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
            drawable.getPaint().setColor(color);
            drawableList.add(drawable);
        }
    }

    /**
     * Sends up count bubbles, one every DELAY ms, over an area of the given width and height.
     */
    public void startAnimation(final int width, final int height, int count) {
        if (drawableList.isEmpty()) {
            setDefaultDrawableList();
        }
        for (int i = 0; i < count; i++) {
            final Bubble bubble = new Bubble();
            bubble.drawable = drawableList.get(random.nextInt(drawableList.size()));
            bubble.swing = (random.nextFloat() - 0.5f) * width / 2;
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(DURATION);
            animator.setStartDelay(i * DELAY);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = (Float) animation.getAnimatedValue();
                    bubble.x = width / 2f + bubble.swing * (float) Math.sin(fraction * Math.PI * 2);
                    bubble.y = height - (height + bubbleSize) * fraction;
                    bubble.alpha = (int) (255 * (1 - fraction));
                    if (fraction >= 1f) {
                        bubbleList.remove(bubble);
                    }
                    invalidate();
                }
            });
            bubbleList.add(bubble);
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Bubble bubble : bubbleList) {
            if (bubble.alpha <= 0) {
                continue;
            }
            int left = (int) (bubble.x - bubbleSize / 2f);
            int top = (int) bubble.y;
            bubble.drawable.setBounds(left, top, left + bubbleSize, top + bubbleSize);
            bubble.drawable.setAlpha(bubble.alpha);
            bubble.drawable.draw(canvas);
        }
    }

    private static class Bubble {
        Drawable drawable;
        float swing;
        float x;
        float y;
        int alpha;
    }
}
