/*
 * Lists courses that have mistake questions, each with its name and question count, plus a header
 * that expands or collapses a nested list of the course's ware entries. Expanding sets the nested
 * list's height to fit all entries and attaches a new MistakeZhangAdapter built from that course's
 * ware list and course id. Each bind starts the row collapsed, so a row's expanded state is lost
 * once it scrolls away and is bound again.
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
import com.velmemex.educationapp.adapter.model.MistakeCourseModel;
import com.velmemex.educationapp.utils.DpToPx;
import zrc.widget.ZrcListView;

import java.util.List;

/**
 * 错题课程Listview适配器
 */
public class MistakeAdapter extends BaseAdapter {

    /**
     * Holds only the nested adapter from the most recent expansion, in any row; each expansion
     * replaces it.
     */
    private MistakeZhangAdapter mistakeZhangAdapter;

    private Context context;
    private List<MistakeCourseModel> list;

    public class ViewHolder {
        TextView titleTv;
        TextView numTv;
        ImageView img;
        ZrcListView lv;
        LinearLayout showLl;
    }

    public MistakeAdapter(Context context, List<MistakeCourseModel> list) {
        this.context = context;
        this.list = list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Declared final so the header's click listener can read this course when the header is
        // tapped later.
        final MistakeCourseModel map = list.get(position);
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_activity_mistake_layout_lv, null);
            holder = new ViewHolder();
            holder.titleTv = (TextView) convertView
                    .findViewById(R.id.item_activity_mistake_layout_lv_title_tv);
            holder.numTv = (TextView) convertView
                    .findViewById(R.id.item_acticity_mistake_layout_lv_num_tv);
            holder.showLl = (LinearLayout) convertView.findViewById(R.id.item_activity_mistake_layout_img);
            holder.lv = (ZrcListView) convertView
                    .findViewById(R.id.item_activity_mistake_layout_lv);
            holder.img = (ImageView) convertView
                    .findViewById(R.id.item_activity_mistake_layout_img1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 赋值给View
        holder.titleTv.setText(map.getCourseName());
        // The row is reset to collapsed with the arrow unselected, because a recycled view may
        // still be expanded from the course it showed before.
        holder.lv.setVisibility(View.GONE);
        holder.img.setSelected(false);
        // The count is shown with the suffix 道; for example, 12 becomes "12道".
        holder.numTv.setText(map.getCourseQuestionsNum() + "道");
        holder.showLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The nested list's current visibility serves as the toggle state, so no
                        // separate flag is kept.
                        if (holder.lv.getVisibility() == View.GONE) {
                            holder.lv.setVisibility(View.VISIBLE);
                            holder.img.setSelected(true);
                            ViewGroup.LayoutParams params = holder.lv.getLayoutParams();
                            // A fixed 40dp per entry lets the nested list show every entry without
                            // scrolling inside the outer list. For example, 3 entries give three
                            // times the pixel value of 40dp, and an empty ware list gives a height
                            // of 0.
                            params.height = DpToPx.Dp2Px(context, 40) * map.getWareList().size();
                            holder.lv.setLayoutParams(params);
                            // A new adapter is built on each expansion, so the nested list shows
                            // the ware list as it stands at the moment of the tap.
                            mistakeZhangAdapter = new MistakeZhangAdapter(context, map.getWareList(), map.getCourseId());
                            holder.lv.setAdapter(mistakeZhangAdapter);
                        } else {
                            // Collapsing only hides the list; its adapter stays attached until the
                            // next expansion replaces it.
                            holder.lv.setVisibility(View.GONE);
                            holder.img.setSelected(false);
                        }
                    }
                });
        return convertView;
    }

}
