/*
 * Shows a set of question pictures full-screen in a swipeable pager, with a row of position dots
 * under it. initData must run before initWidget: it builds the image options, parses the picture
 * list from the "QUestionPicList" JSON extra, reads the start index from "ImagePosition", and
 * creates one ImageView per picture. initWidget then gives the pager an adapter over those
 * prebuilt views, adds the dots and jumps to the start index. From then on, prePoint is the index
 * of the page being shown, and a tap on any picture closes the activity.
 */
package com.velmemex.educationapp.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.QuestionPicInfoModel;
import com.velmemex.educationapp.entity.QuestionPicListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Class Name: BigImageActivity <br>
 * Description: 查看大图<br>
 * 
 */
public class BigImageActivity extends BaseYActivity {

	@BindView(R.id.activity_bigimage_vp)
	ViewPager viewPager;
	@BindView(R.id.activirty_bigimage_bottom_ll)
	LinearLayout indicatorLayout; /* 显示位置点 */
	private DisplayImageOptions options;
	/**
	 * Filled only from the JSON extra; its size sets both the page count and the dot count.
	 */
	private List<QuestionPicInfoModel> picInfoModelList; /* 试题图片集合 */
	/**
	 * Holds one view per entry of picInfoModelList at the same index, so the adapter can look a
	 * picture's view up by position.
	 */
	private List<ImageView> myImageViewList;
	/**
	 * Starts as the index passed in the intent, then follows the selected page so the old dot can
	 * be turned off.
	 */
	private int prePoint;/* 原来的位置 */

	private static final String TAG = "BigImageActivity";
	private static final String MTA_NAME = "BigImageActivity";

	@Override
	public void setRootView() {
		super.setRootView();
		setContentView(R.layout.activity_bigimage);
		ButterKnife.bind(this);
	}

	@Override
	public void initData() {
		super.initData();
		// Options and lists are created first because initIntent fills the lists and getViewList
		// passes the options to the image loader.
		initOptions();
		initList();
		initIntent();
	}

	@Override
	public void initWidget() {
		super.initWidget();
		viewPager.setAdapter(new MyAdapter());
		setBannerIndicator();
		viewPager.addOnPageChangeListener(pageChangeListener);
		// This runs after setBannerIndicator, so the dot for prePoint is already enabled when the
		// matching page is shown.
		viewPager.setCurrentItem(prePoint);
	}

	private void initIntent() {
		Bundle bundle = getIntent().getExtras();
		String picJson = bundle.getString("QUestionPicList", "");
		prePoint = bundle.getInt("ImagePosition", 0);
		// An empty or missing JSON string leaves both lists empty, so the pager shows no pages and
		// no dots are added.
		if (picJson != null && !picJson.equals("")) {
			QuestionPicListModel picListModel = getTByJsonString(picJson, QuestionPicListModel.class);
			picInfoModelList.addAll(picListModel.getPicList());
		}
		getViewList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.trackBeginPage(this, MTA_NAME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.trackEndPage(this, MTA_NAME);
	}

	/**
	 * 获取ImageView的集合
	 */
	private void getViewList() {
		// When there are no pictures, no views are created and nothing is loaded.
		if (picInfoModelList.size() != 0) {
			for (int i = 0; i < picInfoModelList.size(); i++) {
				ImageView myImageView = new ImageView(aty);
				ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				myImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				myImageView.setLayoutParams(layoutParams);
				myImageView.setOnClickListener(click);
				myImageViewList.add(myImageView);
			}
			// Only the first picture is loaded here; every page, including the first, is loaded
			// again in instantiateItem when the pager builds it.
			ImageLoader.getInstance().displayImage(picInfoModelList.get(0).getPicUrl(), myImageViewList.get(0), options);
		}
	}

	/**
	 * 关闭视图
	 */
	private View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			finish();
		}
	};

	/**
	 * 配置图片加载及显示选项
	 */
	private void initOptions() {
		// Memory caching is off and disk caching is on, so a page that is rebuilt reloads its
		// image from the disk cache. EXACTLY scaling and ARGB_8888 decoding are used, and one
		// placeholder covers a failed load and another an empty URL.
		options = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(false)// 设置图片在下载前是否重置，复位
				.delayBeforeLoading(100).bitmapConfig(Bitmap.Config.ARGB_8888) // 设置图片在解码时的类型
				.cacheInMemory(false) // 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnLoading(R.drawable.question_load_one_img)
				.showImageOnFail(R.drawable.question_error_one_img)
				.showImageForEmptyUri(R.drawable.question_error_one_img).build();
	}

	/**
	 * 初始化集合
	 */
	private void initList() {
		picInfoModelList = new ArrayList<>();
		myImageViewList = new ArrayList<>();
	}

	/**
	 * 设置未选中点
	 */
	private void setBannerIndicator() {
		// With only one picture, no dots are created at all.
		if (picInfoModelList.size() > 1) {
			for (int i = 0; i < picInfoModelList.size(); i++) {
				View v = new View(this);
				v.setEnabled(false);
				v.setBackgroundResource(R.drawable.school_bottom_point);
				// Each dot is a square whose width and height are both this size; every dot after
				// the first gets a left margin of the same size, so three dots take five widths in
				// all.
				int w = getResources().getDimensionPixelSize(R.dimen.px_to_dip_16);
				int h = w;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
				if (i != 0) {
					params.leftMargin = w;
				}
				v.setLayoutParams(params);
				indicatorLayout.addView(v);
			}
			// Only the dot at the start index is enabled; the others stay disabled until
			// onPageSelected moves the mark.
			indicatorLayout.getChildAt(prePoint).setEnabled(true);
		}
	}

	/**
	 * viewpager adapter
	 */
	class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return picInfoModelList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Reuses the prebuilt view at this position instead of creating one. destroyItem only
			// detaches it, so it can be added again later.
			ImageLoader.getInstance().displayImage(picInfoModelList.get(position).getPicUrl(), myImageViewList.get(position), options);
			container.addView(myImageViewList.get(position));
			return myImageViewList.get(position);
		}
	}

	/**
	 * viewpager 滑动监听
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		/**
		 * position : 当前页面 positionOffset：当前的偏移量 positionOffsetPixels：当前页面的偏移量的像素值
		 */
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// The old dot is disabled before the new one is enabled, and prePoint is then updated,
			// so exactly one dot stays enabled.
			indicatorLayout.getChildAt(prePoint).setEnabled(false);
			indicatorLayout.getChildAt(position).setEnabled(true);
			prePoint = position;
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};
}
