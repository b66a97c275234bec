/*
 * Lists live lessons with their time, name, teacher, date span and class, and switches each row
 * between a playing state and a waiting state. For a started lesson, the whole row opens
 * LiveVideoActivity if the course is bought, and the play icon is made inert. For a waiting
 * lesson, the row tap is cleared and the icon sends the row position to
 * LiveFirstChangeActivity.submitReserve if the course is bought. In both states the yuyue badge
 * follows the reserve flag. Because rows are recycled, each state resets the listeners, colour and
 * visibility the other state may have changed.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.LiveFirstChangeActivity;
import com.velmemex.educationapp.activity.LiveVideoActivity;
import com.velmemex.educationapp.adapter.model.LiveFirstListInfoModel;

import java.util.List;

/**
 * 直播列表
 */
public class LiveFirstChangeAdapter extends BaseAdapter {

    private Context context;
    /**
     * Receives reservation calls, by row position, from the icons of waiting lessons. The context
     * field is used separately for inflating views, reading resources and starting activities.
     */
    private LiveFirstChangeActivity liveFirstChangeActivity;
    private List<LiveFirstListInfoModel> list;

    public LiveFirstChangeAdapter(Context context, List<LiveFirstListInfoModel> list,
            LiveFirstChangeActivity liveFirstChangeActivity) {
        this.context = context;
        this.list = list;
        this.liveFirstChangeActivity = liveFirstChangeActivity;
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
        final LiveFirstListInfoModel model = list.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live_first_lv, null);
            holder.playImg = (ImageView) convertView.findViewById(R.id.item_live_first_lv_play_img);
            holder.timeTv = (TextView) convertView.findViewById(R.id.item_live_first_lv_time_tv);
            holder.yuyueImg = (ImageView) convertView.findViewById(R.id.item_live_first_lv_yuyue_img);
            holder.nameTv = (TextView) convertView.findViewById(R.id.item_live_first_lv_name_tv);
            holder.teacherTv = (TextView) convertView.findViewById(R.id.item_live_first_lv_teacher_tv);
            holder.showTimeTv = (TextView) convertView.findViewById(R.id.item_live_first_lv_show_time_tv);
            holder.classTv = (TextView) convertView.findViewById(R.id.item_live_first_lv_class_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is set before the state branch because both states share it; only the colour of
        // the time text differs.
        holder.timeTv.setText(model.getTimeSpan());
        holder.nameTv.setText(model.getCourseName());
        holder.teacherTv.setText(model.getTeacherName());
        holder.showTimeTv.setText(model.getDataSpan());
        holder.classTv.setText(model.getClassName());
        if (model.isIsStarted()) {
            // 点击直播点播播放直播
            holder.playImg.setImageResource(R.drawable.icon_baofangzhong);
            // Started lessons colour the time with top_back and waiting lessons with
            // history_time_tv. Setting the colour in both branches keeps a recycled row from
            // keeping the other colour.
            holder.timeTv.setTextColor(context.getResources().getColor(R.color.top_back));
            // 复用的行可能还带着预约的点击事件
            holder.playImg.setOnClickListener(null);
            // Setting a listener on the icon in an earlier bind made it clickable, and removing
            // the listener does not undo that. A clickable icon would keep taps on it from
            // reaching the row listener set below.
            holder.playImg.setClickable(false);
            // The listener goes on the whole row, so in this state a tap anywhere on the row
            // starts playback.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (model.isIsBuy()) {
                        Intent intent = new Intent(context, LiveVideoActivity.class);
                        intent.putExtra("videoId", model.getVideoId());
                        intent.putExtra("courseId", model.getCourseId());
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "您还未购买该课程，请购买后观看直播", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            });
            // In the started state the icon always shows the playing drawable, and only the badge
            // depends on isIsReserve.
            if (model.isIsReserve()) {
                holder.yuyueImg.setVisibility(View.VISIBLE);
            } else {
                holder.yuyueImg.setVisibility(View.GONE);
            }
        } else {
            // 复用的行可能还带着播放的点击事件
            convertView.setOnClickListener(null);
            holder.timeTv.setTextColor(context.getResources().getColor(R.color.history_time_tv));
            if (model.isIsReserve()) {
                // For example, a waiting lesson with isIsReserve true shows icon_yiyueyue and the
                // badge. With false, it shows icon_zhengcang and hides the badge.
                holder.playImg.setImageResource(R.drawable.icon_yiyueyue);
                holder.yuyueImg.setVisibility(View.VISIBLE);
            } else {
                holder.playImg.setImageResource(R.drawable.icon_zhengcang);
                holder.yuyueImg.setVisibility(View.GONE);
            }
            // Setting this listener also makes the icon clickable again after a started-state bind
            // turned that off.
            holder.playImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.isIsBuy()) {
                        // Only the row position is passed on, not the model.
                        liveFirstChangeActivity.submitReserve(position);
                    } else {
                        Toast.makeText(context, "还未购买该直播课程，不能进行预约", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        ImageView playImg;
        TextView timeTv;
        ImageView yuyueImg;
        TextView nameTv;
        TextView teacherTv;
        TextView classTv;
        TextView showTimeTv;
    }

}
