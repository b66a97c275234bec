/*
 * Rotates a view about the Y axis through its left edge, from 0 to 90 degrees over 800 ms with
 * acceleration, and keeps the final state.
 */
package com.velmemex.educationapp.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕左边沿Y轴的3D翻转，像翻开书的封面
 */
public class MyYAnimation extends Animation {

    private Camera camera = new Camera();
    private int height;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.height = height;
        // Timing is fixed in initialize, so a duration or interpolator set by a caller before the
        // animation starts is overwritten.
        setDuration(800);
        setFillAfter(true);
        setInterpolator(new AccelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        // Save and restore keep each frame's rotation absolute instead of adding it to the
        // previous frame's.
        camera.save();
        // interpolatedTime from 0 to 1 gives 0 to -90 degrees. At the end the view is edge-on to
        // the screen.
        camera.rotateY(-90 * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        // 以左边沿中点为轴
        matrix.preTranslate(0, -height / 2);
        matrix.postTranslate(0, height / 2);
    }
}
