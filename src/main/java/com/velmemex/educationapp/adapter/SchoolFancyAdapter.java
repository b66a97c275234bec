/*
 * Feeds a FancyCoverFlow carousel with training-institution cards that repeat without end.
 * getCount reports Integer.MAX_VALUE and getItem wraps each position onto the list with a modulo,
 * so scrolling never runs out of items. getCoverFlowItem inflates a card or recycles one through
 * its ViewHolder, loads the card image through the shared ImageLoader with options built once in
 * the constructor, and fills the text fields. Taps on the card's check button go to the
 * ItemOnClick given to setItemOnClick.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.TrainingInstitutionModel;
import com.velmemex.educationapp.utils.DpToPx;
import com.velmemex.educationapp.view.FancyCoverFlow.FancyCoverFlow;
import com.velmemex.educationapp.view.FancyCoverFlow.FancyCoverFlowAdapter;

import java.util.List;

public class SchoolFancyAdapter extends FancyCoverFlowAdapter {
	private int mItemWidth = 0;
	private int mItemHeight = 0;
	private Context context;
	private FancyCoverFlow fancyCoverFlow;
	private int[] imgs = {R.drawable.img_def,R.drawable.img_hl,R.drawable.img_xdf};
	private AnimationDrawable currentAnimDrawable;
	private Drawable defaultDrawable;
	private ItemOnClick itemOnClick;
	 protected DisplayImageOptions options;

	 /**
	  * Kept by reference, so later changes to the caller's list show up here; it must hold at
	  * least one entry for getItem to work.
	  */
	 List<TrainingInstitutionModel> industryList;
	
	public SchoolFancyAdapter(Context context,FancyCoverFlow fancyCoverFlow,List<TrainingInstitutionModel> list){
		this.context = context;
		this.fancyCoverFlow = fancyCoverFlow;
		this.industryList=list;
		// The card size is computed once here from 260 and 438 through DpToPx, then applied to
		// every newly inflated card in getCoverFlowItem.
		mItemWidth = DpToPx.Dp2Px(context, 260);
		mItemHeight = DpToPx.Dp2Px(context, 438);
		getOption();
	}
	/**
	 * Built once and reused for every displayImage call. resetViewBeforeLoading clears the picture
	 * a recycled card still shows. RGB_565 uses two bytes per pixel instead of four for ARGB_8888,
	 * but it drops alpha.
	 */
	private void getOption(){
		options=new DisplayImageOptions.Builder()
		.resetViewBeforeLoading(true)
		.cacheInMemory(true)//缓存在内存中
		.showImageOnLoading(R.drawable.img_mr)//图片正在加载中时网络显示的图片
		.showImageOnFail(R.drawable.img_mr)//加载失败的网络图片
		.showImageForEmptyUri(R.drawable.img_mr)//加载的图片地址为空的时候显示的图片
		.cacheOnDisc(true)//缓存在sd卡中
		.imageScaleType(ImageScaleType.EXACTLY)//图片加载的规则
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}
	
	public void setItemOnClick(ItemOnClick itemOnClick){
		this.itemOnClick = itemOnClick;
	}
	
	@Override
	public int getCount() {
		// Integer.MAX_VALUE lets the carousel scroll without end; getItem maps each of these
		// positions back onto the real list.
		return Integer.MAX_VALUE;
	}

	@Override
	public TrainingInstitutionModel getItem(int position) {
		// Example: with three institutions, position 7 gives 7 % 3 = 1, the second entry. An empty
		// list makes the modulo divide by zero, which throws ArithmeticException.
		return industryList.get(position%industryList.size());
	}

	@Override
	public long getItemId(int position) {
		// Returns the raw position, so repeats of one institution get different IDs. In a
		// three-item list, positions 1 and 4 show the same entry under IDs 1 and 4.
		return position;
	}
	//更新条目
	public void updateItem(int id,int position)
	{
		int startPisition = fancyCoverFlow.getFirstVisiblePosition();//当前第一个条目
		
		fancyCoverFlow.getChildAt(position- startPisition);
	}

	@Override
	public View getCoverFlowItem(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		
		// Child views are looked up and the card size is set only on a fresh inflate; a recycled
		// view reuses the ViewHolder stored in its tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_school_fancy, null);
			viewHolder = new ViewHolder();
			viewHolder.topImg = (ImageView) convertView.findViewById(R.id.school_top_img);
			viewHolder.nameTv = (TextView) convertView.findViewById(R.id.school_name_tv);
			viewHolder.nameEnglishTv = (TextView) convertView.findViewById(R.id.school_name_english_tv);
			viewHolder.learnHourTv = (TextView) convertView.findViewById(R.id.school_learn_hour_tv);
			viewHolder.learnNumTv = (TextView) convertView.findViewById(R.id.school_learn_num_tv);
			viewHolder.checkBtn = (Button) convertView.findViewById(R.id.school_check_btn);

			convertView.setLayoutParams(new FancyCoverFlow.LayoutParams(mItemWidth,mItemHeight));
			if (convertView != null) {
				convertView.setTag(viewHolder);
			}
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Runs on every bind, recycled views included. The card shows the img_mr placeholder until
		// this position's image loads, and keeps it if the URI is empty or the load fails.
		ImageLoader.getInstance().displayImage(getItem(position).getOriginalImg(), viewHolder.topImg,options);
		
		viewHolder.nameTv.setText(getItem(position).getName());
		viewHolder.nameEnglishTv.setText(getItem(position).getEnglishName());
		viewHolder.learnHourTv.setText(getItem(position).getCourseCountStr());
		viewHolder.learnNumTv.setText(getItem(position).getStudyCountStr());
		
		// The listener is replaced on each bind so that a recycled card reports its current
		// position and not the one it was built for. setItemOnClick must have been called before
		// any tap.
		viewHolder.checkBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemOnClick.myClick(getItem(position));
			}
		});
		return convertView;
	}
	
	/**
	 * Holds the card's child views so that binding a recycled card skips the findViewById lookups.
	 */
	class ViewHolder {
		ImageView topImg;
		TextView nameTv;		
		TextView nameEnglishTv;
		TextView learnHourTv;
		TextView learnNumTv;
		Button checkBtn;
	}
	
	/**
	 * Receives the institution whose check button was tapped, already resolved through getItem's
	 * wraparound.
	 */
	public interface ItemOnClick{
		public void myClick(TrainingInstitutionModel model);
	}
}
