/*
 * Lists collected courses, each row showing a name and a question count, with a collapsible nested
 * list of the course's courseware entries. The nested list starts hidden on each bind and toggles
 * when the row's header area is tapped. The nested list gets a CollectZhangAdapter built from the
 * courseware and course id only when the row is expanded.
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

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.model.CollectCourseInfoModel;
import com.velmemex.educationapp.utils.DpToPx;
import zrc.widget.ZrcListView;

import java.util.List;

public class CollectAdapter extends BaseAdapter {
    private Context context;
    private List<CollectCourseInfoModel> list;
    /**
     * Holds the adapter of the most recently expanded row, replaced on each expansion.
     */
    private CollectZhangAdapter collectZhangAdapter;

    public CollectAdapter(Context context, List<CollectCourseInfoModel> typeList) {
        this.context = context;
        this.list = typeList;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CollectCourseInfoModel map = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_activity_mistake_layout_lv, null);
            holder = new ViewHolder();
            holder.titleTv = (TextView) convertView.findViewById(R.id.item_activity_mistake_layout_lv_title_tv);
            holder.numTv = (TextView) convertView.findViewById(R.id.item_acticity_mistake_layout_lv_num_tv);
            holder.showLl = (LinearLayout) convertView.findViewById(R.id.item_activity_mistake_layout_img);
            holder.lv = (ZrcListView) convertView.findViewById(R.id.item_activity_mistake_layout_lv);
            holder.img = (ImageView) convertView.findViewById(R.id.item_activity_mistake_layout_img1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleTv.setText(map.getCourseName());
        // Appends the character 道 after the question count.
        holder.numTv.setText(map.getCourseQuestionNum() + "道");
        ViewGroup.LayoutParams layoutParams = holder.lv.getLayoutParams();
        // Sizes the nested list to show every entry without scrolling, at 41dp per courseware
        // entry. For example, if Dp2Px returns 82 for 41dp, three entries give a height of 246
        // pixels.
        layoutParams.height = DpToPx.Dp2Px(context, 41.0F) * map.getCourseWare().size();
        holder.lv.setLayoutParams(layoutParams);
        // Each bind collapses the row and clears the arrow's selected state, so a recycled view
        // does not keep another row's expanded state; expansion is lost once a row scrolls away.
        holder.lv.setVisibility(View.GONE);
        holder.img.setSelected(false);
        // The anonymous listener needs a final reference, and holder is assigned in two branches
        // so it cannot be captured directly.
        final ViewHolder finalHolder = holder;
        holder.showLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on visibility. Expanding creates a fresh adapter each time, so the
                // nested list reflects the model's current courseware; collapsing only hides it
                // and flips the arrow.
                if (finalHolder.lv.getVisibility() == View.GONE) {
                    finalHolder.lv.setVisibility(View.VISIBLE);
                    finalHolder.lv.setDivider(null);
                    finalHolder.img.setSelected(true);
                    collectZhangAdapter = new CollectZhangAdapter(context, map.getCourseWare(), map.getCourseId());
                    finalHolder.lv.setAdapter(collectZhangAdapter);
                } else {
                    finalHolder.lv.setVisibility(View.GONE);
                    finalHolder.img.setSelected(false);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        TextView titleTv;
        TextView numTv;
        LinearLayout showLl;
        ZrcListView lv;
        ImageView img;
    }
}
