/*
 * Binds each evaluation model to a row showing avatar, user name, time, star rating and text, one
 * row per list entry in order. A ViewHolder stored in the row's tag lets recycled rows skip the
 * view lookups.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.model.EduEvaluationUserInfoModel;

import java.util.List;

import org.kymjs.kjframe.widget.RoundImageView;

/**
 * 课程评价界面adapter
 *
 */
public class EvaluationAdapter extends BaseAdapter{

	private Context context;
	/**
	 * Held by reference, so changes made elsewhere appear only after notifyDataSetChanged.
	 */
	private List<EduEvaluationUserInfoModel> list;
	private DisplayImageOptions options;
	
	public EvaluationAdapter(Context context,List<EduEvaluationUserInfoModel> list){
		this.context=context;
		this.list=list;
		getOptions();
	}
	
	/**
	 * 
	 * @描述:初始化头像图片样式
	 *
	 * @方法名:getOptions void
	 */
	private void getOptions() {
		// Avatars show img_user_default while loading, on failure or for an empty URI. Resetting
		// the view first keeps a recycled row from briefly showing the previous user's avatar.
		options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
				.cacheInMemory(true).showImageOnFail(R.drawable.img_user_default)
				.showImageOnLoading(R.drawable.img_user_default)
				.showImageForEmptyUri(R.drawable.img_user_default).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();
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
		ViewHolder holder;
		// The model is read before the view is reused, so an out-of-range position fails before
		// any view work.
		EduEvaluationUserInfoModel model=list.get(position);
		if(convertView==null){
			holder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.item_evalucation_list, null);
			holder.userImg=(RoundImageView)(convertView.findViewById(R.id.evalucation_user_img));
			holder.nameTv=(TextView)(convertView.findViewById(R.id.evalucation_user_name_tv));
			holder.timeTv=(TextView)(convertView.findViewById(R.id.evalucation_time_tv));
			holder.ratingBar=(RatingBar)(convertView.findViewById(R.id.evaluation_ratingbar));
			holder.descTv=(TextView)(convertView.findViewById(R.id.evalucation_desc_tv));
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		holder.nameTv.setText(model.getUserName());
		holder.timeTv.setText(model.getUserEvaluationTime());
		holder.descTv.setText(model.getUserEvaluationContent());
		// The star value is set as bar progress, so its meaning depends on the max and step size
		// of the RatingBar in the layout.
		holder.ratingBar.setProgress(model.getUserEvaluationStar());
		// The avatar loads asynchronously, after the view has already been returned.
		ImageLoader.getInstance().displayImage(model.getUserImg(), holder.userImg , options);
		return convertView;
	}
	class ViewHolder{
		RoundImageView userImg;
		TextView nameTv;
		TextView timeTv;
		RatingBar ratingBar;
		TextView descTv;
	}
}
