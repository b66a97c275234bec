/*
 * Extends the multi-type adapter with a load-more footer. When loadMore is false the list gets one
 * extra last row of view type 1. convert sends type-0 rows to the subclass's loadMoreConvert and
 * fills the footer itself from hasNextPage.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.View;

import com.velmemex.educationapp.R;

import java.util.List;

public abstract class MyHasLoadMoreAdapter<T> extends MultiItemCommonAdapter<T> {

    protected boolean loadMore = true;
    private boolean hasNextPage;

    public MyHasLoadMoreAdapter(Context mContext, List<T> mDatas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(mContext, mDatas, multiItemTypeSupport);
        this.mDatas = mDatas;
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
        // Type 1 only on the last position and only while the count is exactly one more than the
        // data; with 4 items and loadMore false, position 4 is the footer.
        return (getItemCount() - position == 1 && getItemCount() == mDatas.size() + 1) ? 1 : 0;
    }

    @Override
    public void convert(ViewHolder holder, T t) {
        if (getItemType(holder.getMPosition()) == 0) {
            loadMoreConvert(holder, t);
        } else {
            // Footer: the spinner and loading text while more pages exist, otherwise the no-more
            // text with the spinner hidden.
            if (hasNextPage) {
                holder.setViewShowOrGone(R.id.load_more_progressbar, View.VISIBLE);
                holder.setText(R.id.load_more_text_tv, mContext.getString(R.string.load_more_ing));
            } else {
                holder.setText(R.id.load_more_text_tv, mContext.getString(R.string.load_more_no));
                holder.setViewShowOrGone(R.id.load_more_progressbar, View.GONE);
            }

        }
    }

    protected abstract void loadMoreConvert(ViewHolder holder, T t);


    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

}
