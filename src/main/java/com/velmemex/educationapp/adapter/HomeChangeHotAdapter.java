/*
 * Binds a list of hot-course models to grid cells on the home screen, showing each course's name,
 * its teacher after a fixed prefix, and its cover image. The constructor builds one set of image
 * options, and every getView call reuses it. Cells are recycled through a ViewHolder kept in the
 * view's tag.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.model.HomeHotCourseInfoModel;

import java.util.List;

/**
 * 首页热门课程
 */
public class HomeChangeHotAdapter extends BaseAdapter {

    private Context context;
    private List<HomeHotCourseInfoModel> list;
    /**
     * Built once in the constructor and shared by every cell. It resets the target before each
     * load and caches in memory and on disk. It shows the default drawable while loading, on
     * failure, or when the URL is empty.
     */
    private DisplayImageOptions options;

    public HomeChangeHotAdapter(Context context, List<HomeHotCourseInfoModel> list) {
        this.context = context;
        this.list = list;
        getOptions();
    }

    private void getOptions() {
        options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
                .cacheInMemory(true).showImageOnFail(R.drawable.img_default)
                .showImageOnLoading(R.drawable.img_default)
                .showImageForEmptyUri(R.drawable.img_default).cacheOnDisc(true)
                .imageScaleType(ImageScaleType.EXACTLY).build();
    }

    @Override
    public int getCount() {
        // The constructor keeps the caller's list object itself rather than a copy. Changes the
        // caller makes to that list show up after notifyDataSetChanged.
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
        HomeHotCourseInfoModel model = list.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_hot_gv, null);
            holder.courseImg = (ImageView) convertView.findViewById(R.id.item_home_hot_course_img);
            holder.teacherTv = (TextView) convertView.findViewById(R.id.item_home_hot_teacher_tv);
            holder.nameTv = (TextView) convertView.findViewById(R.id.item_home_hot_name_tv);
            // Keeping the holder as the tag lets a recycled cell skip the findViewById lookups in
            // the else branch below.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.teacherTv.setText("主讲师：" + model.getTeacherName());
        holder.nameTv.setText(model.getCourseName());
        // Because resetViewBeforeLoading is set, a recycled cell shows the placeholder until this
        // load finishes, instead of the cover of the course it showed before.
        ImageLoader.getInstance().displayImage(model.getCourseImg(), holder.courseImg, options);
        return convertView;
    }

    class ViewHolder {
        TextView nameTv;
        TextView teacherTv;
        ImageView courseImg;

    }
}
