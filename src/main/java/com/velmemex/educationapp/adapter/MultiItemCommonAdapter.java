/*
 * Extends CommonAdapter for lists with several row layouts. The MultiItemTypeSupport maps each
 * item to a view type and each view type to a layout id. onCreateViewHolder inflates that layout
 * through ViewHolder.get. This class never reads the -1 passed as the layout id to the super
 * constructor, because layouts come from the support.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

/**
 * 多布局通用适配器，布局由 MultiItemTypeSupport 按类型给出
 */
public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {

    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, -1, datas);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        // Both the position and the item are passed, so the support can decide from either one.
        return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.get(mContext, parent, mMultiItemTypeSupport.getLayoutId(viewType));
    }
}
