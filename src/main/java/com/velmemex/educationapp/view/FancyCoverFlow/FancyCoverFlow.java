/*
 * A Gallery that scales each child by its distance from the centre. The centred child is shown at
 * full size, and children shrink linearly down to unselectedScale once their centre is one
 * child-width or more away. The fading comes from Gallery's own unselected alpha, which
 * setGeneralStyle sets.
 */
package com.velmemex.educationapp.view.FancyCoverFlow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * 封面流：居中的条目正常显示，两侧条目按离中心的距离缩小并变淡
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {

    /* 离中心一个条目宽时的缩放比例 */
    private float unselectedScale = 1.0f;

    public FancyCoverFlow(Context context) {
        super(context);
        // Without this flag, Gallery never asks for per-child transformations.
        setStaticTransformationsEnabled(true);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    /**
     * 常用样式：两侧缩小到 0.8、半透明，条目间不留空
     */
    public void setGeneralStyle() {
        unselectedScale = 0.8f;
        setUnselectedAlpha(0.5f);
        setSpacing(0);
        setCallbackDuringFling(false);
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        super.getChildStaticTransformation(child, t);
        int childWidth = child.getWidth();
        if (childWidth == 0) {
            // Children that have not been measured yet are left untransformed.
            return true;
        }
        float center = getWidth() / 2f;
        float childCenter = child.getLeft() + childWidth / 2f;
        // Example: child width 200 with its centre 100 px from the middle gives offset 0.5, and
        // with unselectedScale 0.8 the scale is 0.9.
        float offset = Math.min(1f, Math.abs(childCenter - center) / childWidth);
        float scale = 1f - (1f - unselectedScale) * offset;
        // TYPE_BOTH keeps the alpha that Gallery set in super while adding the matrix.
        t.setTransformationType(Transformation.TYPE_BOTH);
        // Scales about the child's own centre so it shrinks in place.
        t.getMatrix().setScale(scale, scale, childWidth / 2f, child.getHeight() / 2f);
        return true;
    }

    public static class LayoutParams extends Gallery.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
