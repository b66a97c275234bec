/*
 * Binds live sessions listed by time to rows showing the class, course, teacher, date and time
 * span, with icons for reserve and live state. For a started session the whole row is tappable and
 * opens the live video screen if the course is bought. For a session not yet started only the
 * course image is tappable, and it asks the owning fragment to reserve that position if the course
 * is bought. Unbought courses get only a toast in both cases. Each bind clears the listener of the
 * other kind, because rows are recycled between the two states.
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
import com.velmemex.educationapp.adapter.model.LiveFirstListInfoModel;
import com.velmemex.educationapp.fragment.OrderByTimeFragment;

import java.util.List;

public class OrderByTimeAdaper extends BaseAdapter {
	
	private List<LiveFirstListInfoModel> list;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Called back with a row position, which indexes the same list this adapter shows.
	 */
	private OrderByTimeFragment orderByTimeFragment;
	
	public OrderByTimeAdaper(Context context,List<LiveFirstListInfoModel> list,OrderByTimeFragment orderByTimeFragment){
		this.context=context;
		this.list=list;
		inflater=LayoutInflater.from(context);
		this.orderByTimeFragment=orderByTimeFragment;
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
		ViewHolder viewholder;
		final LiveFirstListInfoModel courseModel=list.get(position);
		if(convertView==null){
			viewholder=new ViewHolder();
			convertView=inflater.inflate(R.layout.orderby_time_item, null);
			viewholder.iv_course_img=(ImageView) convertView.findViewById(R.id.iv_course_img);
		    viewholder.tv_course_name=(TextView) convertView.findViewById(R.id.tv_course_name);
			viewholder.tv_techer_name=(TextView) convertView.findViewById(R.id.tv_techer_name);
			viewholder.tv_time=(TextView) convertView.findViewById(R.id.tv_time);
			viewholder.tv_goto_time=(TextView) convertView.findViewById(R.id.tv_goto_time);
			viewholder.iv_yuyue=(ImageView) convertView.findViewById(R.id.iv_yuyue);
			viewholder.classTv = (TextView) convertView.findViewById(R.id.item_live_by_time_lv_class_tv);
			convertView.setTag(viewholder);
		}else{
			viewholder=(ViewHolder) convertView.getTag();
		}
		// The reserve state picks the base icon and toggles the reserved marker. The started check
		// below runs afterwards, so a started session always ends with the playing icon, while the
		// marker still follows the reserve flag.
		if(courseModel.isIsReserve()){
			viewholder.iv_course_img.setImageResource(R.drawable.icon_yiyueyue);
			viewholder.iv_yuyue.setVisibility(View.VISIBLE);
		}else{
			viewholder.iv_course_img.setImageResource(R.drawable.icon_zhengcang);
			viewholder.iv_yuyue.setVisibility(View.GONE);
		}
		if(courseModel.isIsStarted()){
			viewholder.iv_course_img.setImageResource(R.drawable.icon_baofangzhong);//改成播放中
			// The time text colour distinguishes live sessions from upcoming ones, and is set in
			// both branches so recycled rows never keep the wrong colour.
			viewholder.tv_goto_time.setTextColor(context.getResources().getColor(R.color.top_back));
			// a recycled row may still carry the reserve listener of another item
			viewholder.iv_course_img.setOnClickListener(null);
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(courseModel.isIsBuy()){
						Intent intent = new Intent(context,LiveVideoActivity.class);
						intent.putExtra("videoId",courseModel.getVideoId());
						intent.putExtra("courseId",courseModel.getCourseId());
						context.startActivity(intent);
					}else{
						Toast.makeText(context, "您还未购买该课程，请购买后观看直播", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}else{
			viewholder.tv_goto_time.setTextColor(context.getResources().getColor(R.color.history_time_tv));
			// a recycled row may still carry the play listener of another item
			convertView.setOnClickListener(null);
			viewholder.iv_course_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(courseModel.isIsBuy()){
						// Passes the position, not the model, so the fragment looks it up in the
						// list it shares with this adapter.
						orderByTimeFragment.submitReserve(position);
					}else{
						Toast.makeText(context, "还未购买该直播课程，不能进行预约", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
		// All text fields are set on every bind, so recycled rows never keep another session's
		// values.
		viewholder.classTv.setText(courseModel.getClassName());
		viewholder.tv_goto_time.setText(courseModel.getTimeSpan());
		viewholder.tv_course_name.setText(courseModel.getCourseName());
		viewholder.tv_techer_name.setText(courseModel.getTeacherName());
		viewholder.tv_time.setText(courseModel.getDataSpan());
		return convertView;
	}

	class ViewHolder{
		ImageView iv_course_img,iv_yuyue,iv_type;
		TextView tv_course_name,tv_techer_name,tv_time,tv_goto_time;
		TextView classTv;
	}
}
