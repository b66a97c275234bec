/*
 * Wraps one RecyclerView row and caches its child views by id, so repeated binds skip
 * findViewById. ViewHolder.get inflates a layout into a new holder. The setters then fetch
 * children through getView and apply text, HTML, colors, images, visibility, tags, progress or
 * click listeners. All image setters funnel into one method that builds Universal Image Loader
 * options on each call. The position field holds only what the caller last stored with
 * updatePosition.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * CommonAdapter 的通用 ViewHolder，按 id 缓存子控件
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Child views keyed by resource id, filled lazily on first lookup.
     */
    private SparseArray<View> mViews = new SparseArray<View>();
    private Context mContext;
    private int mPosition;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    public static ViewHolder get(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot false, so RecyclerView itself adds the row to the parent.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // The first lookup for an id searches the row. If nothing is found, null is stored,
            // and the next lookup searches again.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // This is an unchecked cast. Asking for the wrong widget type fails with
        // ClassCastException at the caller's assignment, not here.
        return (T) view;
    }

    public void updatePosition(int position) {
        // Kept apart from RecyclerView's own adapter position; it changes only when the caller
        // calls this.
        mPosition = position;
    }

    public int getMPosition() {
        return mPosition;
    }

    public void setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setTextHtml(int viewId, String html) {
        TextView tv = getView(viewId);
        tv.setText(Html.fromHtml(html));
    }

    /**
     * @param colorId 颜色资源id
     */
    public void setTextColor(int viewId, int colorId) {
        TextView tv = getView(viewId);
        // colorId is a color resource, not a raw ARGB value. It is resolved through ContextCompat
        // against the holder's context.
        tv.setTextColor(ContextCompat.getColor(mContext, colorId));
    }

    public void setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
    }

    public void setViewShowOrGone(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setViewBackgroundForDrawableId(int viewId, int drawableId) {
        getView(viewId).setBackgroundResource(drawableId);
    }

    public void setViewTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
    }

    public Object getViewTag(int viewId) {
        return getView(viewId).getTag();
    }

    public void setProgress(int viewId, int progress, int max) {
        ProgressBar pb = getView(viewId);
        // Max is set before progress so the new value is not clamped against the old max. For
        // example, with an old max of 100, progress 150 and max 200 still ends at 150.
        pb.setMax(max);
        pb.setProgress(progress);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    /**
     * 整个 item 的点击
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    public void setImageByUrlWithLoadAndError(int viewId, String url, int loadingId, int errorId) {
        // errorId also serves as the placeholder for an empty URL, and images are cached in
        // memory.
        setImageByUrlWithLoadAndErrorAndEmptyForCacheInMemory(viewId, url, loadingId, errorId, errorId, true);
    }

    public void setImageByUrlWithLoadAndErrorAndEmpty(int viewId, String url, int loadingId, int errorId, int emptyId) {
        setImageByUrlWithLoadAndErrorAndEmptyForCacheInMemory(viewId, url, loadingId, errorId, emptyId, true);
    }

    public void setImageByUrlWithLoadAndErrorAndEmptyForCacheInMemory(int viewId, String url, int loadingId, int errorId,
                                                                     int emptyId, boolean cacheInMemory) {
        // The options are rebuilt on every call. Disk caching is always on, while memory caching
        // follows the argument.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingId)
                .showImageOnFail(errorId)
                .showImageForEmptyUri(emptyId)
                .cacheInMemory(cacheInMemory)
                .cacheOnDisk(true)
                .build();
        ImageView iv = getView(viewId);
        ImageLoader.getInstance().displayImage(url, iv, options);
    }
}
