/*
 * Binds the home screen's live lessons to list rows and decides, for each row, what the play icon
 * shows and does. A started lesson gets a play icon that opens LiveVideoActivity with the lesson's
 * video and course ids. A lesson not yet started shows a booked or unbooked icon and hands the row
 * position to HomeFragmentChange.submitReserve. Both actions happen only when the course is
 * bought; otherwise the tap shows a toast. Text fields are filled the same way for every row.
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
import com.velmemex.educationapp.activity.LiveVideoActivity;
import com.velmemex.educationapp.adapter.model.HomeLiveInfoModel;
import com.velmemex.educationapp.fragment.HomeFragmentChange;

import java.util.List;

/**
 * 首页直播
 */
public class HomeChangeLiveAdapter extends BaseAdapter {

    private Context context;
    private List<HomeLiveInfoModel> list;
    /**
     * Called with the row position when the icon of a bought lesson that has not started is
     * tapped.
     */
    private HomeFragmentChange homeFragmentChange;

    public HomeChangeLiveAdapter(Context context, List<HomeLiveInfoModel> list,
            HomeFragmentChange homeFragmentChange) {
        this.context = context;
        this.list = list;
        this.homeFragmentChange = homeFragmentChange;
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
        // Declared final so the click listeners created below can capture this binding's model and
        // position.
        final HomeLiveInfoModel model = list.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_home_fragment_change_live_lv, null);
            holder.courseImg = (ImageView) convertView.findViewById(R.id.live_change_course_img);
            holder.nameTv = (TextView) convertView.findViewById(R.id.live_change_name_tv);
            holder.teacherNameTv = (TextView) convertView
                    .findViewById(R.id.live_change_teacher_name_tv);
            holder.timeTv = (TextView) convertView.findViewById(R.id.live_change_time_tv);
            holder.playImg = (ImageView) convertView.findViewById(R.id.live_change_play_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each branch installs its own listener on playImg. A recycled row that last showed the
        // other state therefore never keeps the old tap action.
        if (model.isIsStarted()) {
            // 点击直播点播播放直播
            holder.playImg.setImageResource(R.drawable.icon_play_s);
            holder.playImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (model.isIsBuy()) {
                        Intent intent = new Intent(context, LiveVideoActivity.class);
                        // The receiving activity gets the lesson through the string keys "videoId"
                        // and "courseId".
                        intent.putExtra("videoId", model.getVideoId());
                        intent.putExtra("courseId", model.getCourseId());
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, R.string.home_play_live, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // 预约直播
            if (model.isBooking()) {
                // The icon follows isBooking: icon04 when true, icon03 when false. Tap handling is
                // the same for both icons.
                holder.playImg.setImageResource(R.drawable.icon04);
            } else {
                holder.playImg.setImageResource(R.drawable.icon03);

            }
            holder.playImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.isIsBuy()) {
                        // Only the row position is passed on, not the model.
                        homeFragmentChange.submitReserve(position);
                    } else {
                        Toast.makeText(context, R.string.home_yuyue, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // These fields are set on every bind, whatever the lesson's state, so a recycled row never
        // keeps another lesson's text.
        holder.nameTv.setText(model.getCourseName());
        holder.teacherNameTv.setText(model.getTeacherName());
        holder.timeTv.setText(model.getTimeSpan());
        return convertView;
    }

    class ViewHolder {
        ImageView courseImg;
        TextView nameTv;
        TextView teacherNameTv;
        TextView timeTv;
        ImageView playImg;
    }

}
