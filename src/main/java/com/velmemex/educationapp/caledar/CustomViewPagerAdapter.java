/*
 * PagerAdapter that presents an effectively endless page count while reusing a small array of
 * views, mapping each position to a view by modulo.
 */
package com.velmemex.educationapp.caledar;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 循环使用少量View的无限翻页适配器：第 position 页显示 views[position % views.length]
 */
public class CustomViewPagerAdapter<V extends View> extends PagerAdapter {

    private V[] views;

    public CustomViewPagerAdapter(V[] views) {
        this.views = views;
    }

    public V[] getAllItems() {
        return views;
    }

    @Override
    public int getCount() {
        // Reported as Integer.MAX_VALUE so that paging appears endless.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        V view = views[position % views.length];
        // The view may still be attached for another position; detaching it first avoids adding a
        // child that already has a parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // View 会被其它页复用，在 instantiateItem 时再移除
    }
}
