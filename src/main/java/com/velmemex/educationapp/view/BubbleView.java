/*
 * Animates plain coloured circles rising from the bottom centre and fading out. startAnimation
 * creates one animator per bubble, and each animator updates its own {y, alpha} pair in bubbleList
 * and invalidates the view. onDraw paints every live pair with the single shared ShapeDrawable.
 * setDefaultDrawableList must run before startAnimation so that onDraw has a drawable.
 */
package com.velmemex.educationapp.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 冒泡动画：没有气泡图，纯色圆从底部中间升起并逐渐消失
 */
public class BubbleView extends View {

    private static final long DURATION = 3000;
    private static final long DELAY = 300;

    private ShapeDrawable drawable;
    private List<float[]> bubbleList = new ArrayList<>();// 每个气泡的 {y, 透明度}
    private int bubbleSize;

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 24 dp to pixels. This one size is used for the circle's width, its height and
        // the extra rise distance.
        bubbleSize = (int) (24 * getResources().getDisplayMetrics().density);
    }

    /**
     * 默认气泡：一个纯色的圆
     */
    public void setDefaultDrawableList() {
        drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(0xFFFF7F7F);
    }

    /**
     * Sends up count bubbles, one every DELAY ms, over an area of the given height.
     */
    public void startAnimation(int width, final int height, int count) {
        for (int i = 0; i < count; i++) {
            // Each bubble starts at the bottom edge (y = height), fully opaque. The array object
            // itself identifies the bubble when it is removed later.
            final float[] bubble = {height, 255};
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(DURATION);
            // Staggers the starts: with count 3, the bubbles leave at 0, 300 and 600 ms.
            animator.setStartDelay(i * DELAY);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = (Float) animation.getAnimatedValue();
                    // Moves y from height to -bubbleSize so the circle ends fully above the top.
                    // For example, height 600, size 72 and fraction 0.5 give y 264.
                    bubble[0] = height - (height + bubbleSize) * fraction;
                    bubble[1] = 255 * (1 - fraction);
                    if (fraction >= 1f) {
                        // Removed on the last frame so the list does not keep finished bubbles.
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
        // Every bubble is centred horizontally in this view's own width.
        int left = (getWidth() - bubbleSize) / 2;
        for (float[] bubble : bubbleList) {
            drawable.setBounds(left, (int) bubble[0], left + bubbleSize, (int) bubble[0] + bubbleSize);
            // The alpha is the fade value, running from 255 down to 0.
            drawable.setAlpha((int) bubble[1]);
            drawable.draw(canvas);
        }
    }
}
