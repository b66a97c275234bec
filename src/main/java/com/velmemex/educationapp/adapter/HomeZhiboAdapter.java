/*
 * Lists live courses on the home screen and decides whether each one is running by comparing its
 * time strings with the current clock. getView reuses rows, loads the teacher picture through
 * ImageDispose, shows the course period, and shows the play icon only while the course is live. A
 * tap on that icon checks again at tap time: login first, then purchase, then whether the live
 * window has started or ended. Only a logged-in buyer inside the window reaches LiveVideoActivity;
 * the other cases hand off to HomeFragment or show a toast.
 */
package com.velmemex.educationapp.adapter;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.LiveVideoActivity;
import com.velmemex.educationapp.adapter.model.LiveForTwoCourseInfoModel;
import com.velmemex.educationapp.fragment.HomeFragment;
import com.velmemex.educationapp.util.ImageDispose;
import com.velmemex.educationapp.util.SysConfig;

import io.vov.vitamio.utils.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeZhiboAdapter extends BaseAdapter {
	private List<LiveForTwoCourseInfoModel> list;
	private Context context;
	/**
	 * Kept as a plain Fragment and cast back to HomeFragment on click, for its no-buy dialog and
	 * for its activity's login check.
	 */
	private Fragment homeFragment;

	public HomeZhiboAdapter(List<LiveForTwoCourseInfoModel> liveList,
			Context context,
			HomeFragment homeFragment) {
		list = liveList;
		this.context = context;
		this.homeFragment=homeFragment;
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
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_fragment_home_listview, null);
			holder.bofangImg = (ImageView)convertView. findViewById(R.id.item_fragment_home_listview_img);
			// The drawable set in the layout is captured once per inflated row. Rows that are not
			// live are reset to it, so a reused row does not keep the play icon.
			holder.defaultImg = holder.bofangImg.getDrawable();
			holder.teacherImg = (RoundedImageView)convertView. findViewById(R.id.item_fragment_home_listview_teacher_rimg);
			holder.titleTv = (TextView) convertView.findViewById(R.id.item_fragment_home_listview_title_tv);
			holder.teacherTv = (TextView) convertView.findViewById(R.id.item_fragment_home_listview_teacher_tv);
			holder.timeTv = (TextView) convertView.findViewById(R.id.item_fragment_home_listview_time_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
	      final LiveForTwoCourseInfoModel  model=list.get(position);
		  ImageDispose.getImageToView(model.teacherImg, context, holder.teacherImg);
		  Log.i("tag2", "abc"+model.toString());
		holder.titleTv.setText(model.courseName);
		holder.teacherTv.setText(model.teacherName	);
		// substring(5) drops the first five characters, which are the year and its dash when the
		// times follow the pattern below.
		String begin = model.beginTime.substring(5);
		String end = model.EndTime.substring(5);
		holder.timeTv.setText(begin + "~" + end);
		Date currentTime = new Date();  
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
        final String dateString = formatter.format(currentTime);  
		// Times are compared as strings. With the fixed-width, zero-padded yyyy-MM-dd HH:mm:ss
		// pattern, string order matches time order. A course counts as live only when now lies
		// strictly between its start and end.
		if(model.beginTime.compareTo(dateString)<0&&model.EndTime.compareTo(dateString)>0){
			holder.bofangImg.setImageResource(R.drawable.play);
		}else{
			holder.bofangImg.setImageDrawable(holder.defaultImg);
		}
		holder.bofangImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The clock is read again on tap, so a row drawn before its start or end still
				// gets the right result.
				final String clickString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
				if(SysConfig.ISLOGIN){
				if(model.IsBuy){
				// Not started when the start is after now; live when the end is still after now;
				// ended in every other case. The video and course ids go to LiveVideoActivity as
				// extras.
				if(model.beginTime.compareTo(clickString)>0){
						Toast.makeText(context, "直播还未开始", Toast.LENGTH_LONG).show();
				}else if(model.EndTime.compareTo(clickString)>0){
				  Intent intent=new Intent(context,LiveVideoActivity.class);
				  intent.putExtra("videoId", model.videoId);
				  intent.putExtra("courseId", model.courseId);
				  context.startActivity(intent);
				
				}else{
					Toast.makeText(context, "直播已经完成", Toast.LENGTH_LONG).show();
				}
				}else{
					((HomeFragment)homeFragment).showNoBuyDialog();
				}
				}else{
					((HomeFragment)homeFragment).homeLayoutActivity.checkLogin();
				}
				
			}
		});

		return convertView;
	}

	public class ViewHolder {
		ImageView bofangImg;
		Drawable defaultImg;
		RoundedImageView teacherImg;
		TextView titleTv;
		TextView teacherTv;
		TextView timeTv;
	}
}
