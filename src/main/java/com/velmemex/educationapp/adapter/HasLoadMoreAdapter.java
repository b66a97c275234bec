/*
 * Adds a footer row after the data rows: when loadMore is false the count is mDatas.size() + 1 and
 * the last position has view type 1; otherwise the parent does the counting.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;

import java.util.List;

/**
 * 带有加载更多的item的adapter
 */

public abstract class HasLoadMoreAdapter<T> extends MultiItemCommonAdapter<T> {

    protected boolean loadMore = true;

    public HasLoadMoreAdapter(Context mContext, List<T> mDatas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(mContext, mDatas, multiItemTypeSupport);
    }

    @Override
    public int getItemCount() {
        return (loadMore == false) ? mDatas.size() + 1 : super.getItemCount();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public boolean getLoadMore() {
        return loadMore;
    }

    public int getItemType(int position) {
        return getItemViewType(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 5 items with loadMore false give count 6, so position 5 is type 1 and positions
        // 0 to 4 are type 0.
        return (getItemCount() - position == 1 && getItemCount() == mDatas.size() + 1) ? 1 : 0;
    }
}
