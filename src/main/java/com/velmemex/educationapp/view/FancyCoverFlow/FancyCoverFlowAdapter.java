/*
 * Sends the adapter's getView to the abstract getCoverFlowItem, passing the recycled view along.
 * getView is final, so subclasses fill in only getCoverFlowItem.
 */
package com.velmemex.educationapp.view.FancyCoverFlow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * FancyCoverFlow 的适配器：子类在 getCoverFlowItem 里给出条目View
 */
public abstract class FancyCoverFlowAdapter extends BaseAdapter {

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return getCoverFlowItem(position, convertView, parent);
    }

    public abstract View getCoverFlowItem(int position, View reusableView, ViewGroup parent);
}
