/*
 * Shows a grid of categories where each cell's background, text colour and image depend on whether
 * its model is selected. Styling is fixed by the model's selected flag at the time each cell is
 * bound. Changing the selection needs the list to be edited and the grid redrawn or rebound.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.model.CategoryInfoModel;

import java.util.List;

public class ChooseIndustryGvAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryInfoModel> list;
    /**
     * Options for unselected cells; they fall back to the mr drawable while loading, on failure or
     * for an empty URI.
     */
    DisplayImageOptions options1;
    /**
     * Options for selected cells; they use the mrb drawable for the same three fallbacks.
     */
    DisplayImageOptions options2;
    private int index = 0;

    public ChooseIndustryGvAdapter(Context context, List<CategoryInfoModel> list) {
        this.context = context;
        this.list = list;
        getOptions();
    }

    /**
     * Builds both option sets once per adapter, so every getView call reuses them instead of
     * rebuilding them per cell. Both cache in memory and on disk, and reset the view before
     * loading so a recycled cell does not briefly show the previous image.
     */
    private void getOptions() {
        options1 = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true).cacheInMemory(true)
                .showImageOnLoading(R.drawable.mr)
                .showImageOnFail(R.drawable.mr)
                .showImageForEmptyUri(R.drawable.mr)
                .cacheOnDisc(true)
                .build();
        options2 = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true).cacheInMemory(true)
                .showImageOnLoading(R.drawable.mrb)
                .showImageOnFail(R.drawable.mrb)
                .showImageForEmptyUri(R.drawable.mrb)
                .cacheOnDisc(true)
                .build();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the list index, so ids shift when the backing list is reordered or items are
        // inserted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryInfoModel map = list.get(position);
        ViewHolder holder;
        // A recycled view carries its ViewHolder in its tag, so the findViewById lookups run only
        // when a new cell is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_industry_gv, null);
            holder = new ViewHolder();
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.item_choose_industry_gv_ll);
            holder.categoryImg = (ImageView) convertView.findViewById(R.id.item_choose_industry_gv_img);
            holder.nameTv = (TextView) convertView.findViewById(R.id.item_choose_industry_gv_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameTv.setText(map.getCategoryName());
        // Both branches set background, text colour and image, so a recycled cell never keeps the
        // previous item's selection styling.
        if (map.isSelected()) {
            holder.linearLayout.setBackgroundResource(R.color.top_back);
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.white));
            ImageLoader.getInstance().displayImage(map.getSelectedCategoryImg(), holder.categoryImg, options2);
        } else {
            holder.linearLayout.setBackgroundResource(R.color.activity_back1);
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.home_text_color));
            ImageLoader.getInstance().displayImage(map.getUnSelectedCategoryImg(), holder.categoryImg, options1);
        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout linearLayout;
        ImageView categoryImg;
        TextView nameTv;
    }
}
