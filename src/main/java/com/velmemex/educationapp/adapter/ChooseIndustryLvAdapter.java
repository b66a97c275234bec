/*
 * Lists colleges, each row showing a name, an image and a nested grid of that row's categories.
 * The grid is built with ChooseIndustryGvAdapter. A tap on a grid cell is reported through
 * MyOnclick as the pair (row, cell), letting the caller find the category within the college list.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.MyGridView;
import com.velmemex.educationapp.adapter.model.CollegeInfoModel;

import java.util.List;

public class ChooseIndustryLvAdapter extends BaseAdapter {
    private Context context;
    private List<CollegeInfoModel> collegeList;
    /**
     * Must be set through setItemOnclick before any grid cell is tapped, because the cell listener
     * calls it without a null check.
     */
    private MyOnclick myOnclick;
    private DisplayImageOptions options;

    public ChooseIndustryLvAdapter(Context context, List<CollegeInfoModel> collegeList) {
        this.context = context;
        this.collegeList = collegeList;
        getOptions();
    }

    private void getOptions() {
        // Shows icon_fl_mrpng while an image loads, and icon_jz when loading fails or the URI is
        // empty.
        options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true).cacheInMemory(true)
                .showImageOnLoading(R.drawable.icon_fl_mrpng)
                .showImageOnFail(R.drawable.icon_jz)
                .showImageForEmptyUri(R.drawable.icon_jz)
                .cacheOnDisc(true)
                .build();
    }

    public void setItemOnclick(MyOnclick myOnclick) {
        this.myOnclick = myOnclick;
    }

    @Override
    public int getCount() {
        return collegeList.size();
    }

    @Override
    public Object getItem(int position) {
        return collegeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int groupPosition, View convertView, ViewGroup parent) {
        CollegeInfoModel map = collegeList.get(groupPosition);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_industry, null);
            holder = new ViewHolder();
            holder.nameTv = (TextView) convertView.findViewById(R.id.item_choose_industry_college_tv);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_choose_industry_college_img);
            holder.myGridView = (MyGridView) convertView.findViewById(R.id.item_choose_industry_gv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameTv.setText(map.getIndustryName());
        ImageLoader.getInstance().displayImage(map.getIndustryImg(), holder.imageView, options);
        // A new grid adapter is built on every bind, so a recycled row's grid always shows the
        // current row's categories. It also picks up selection changes made to those models
        // whenever the outer list redraws.
        ChooseIndustryGvAdapter chooseIndustryGvAdapter = new ChooseIndustryGvAdapter(context, map.getCategoryList());
        holder.myGridView.setAdapter(chooseIndustryGvAdapter);
        // The listener captures the row's groupPosition, which is why the parameter is final. For
        // example, tapping the third cell in the second row calls onItemClick(1, 2).
        holder.myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myOnclick.onItemClick(groupPosition, position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView nameTv;
        MyGridView myGridView;
    }

    /**
     * Callback receiving the outer row index and the index of the tapped cell inside that row's
     * grid.
     */
    public interface MyOnclick {
        void onItemClick(int groupPosition, int childPosition);
    }
}
