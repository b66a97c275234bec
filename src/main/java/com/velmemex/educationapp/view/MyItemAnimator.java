/*
 * Default item animator with change animations turned off, so updating a row does not cross-fade.
 */
package com.velmemex.educationapp.view;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * 条目动画：刷新条目内容时不做闪烁的变化动画，增删移动同默认
 */
public class MyItemAnimator extends DefaultItemAnimator {

    public MyItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
