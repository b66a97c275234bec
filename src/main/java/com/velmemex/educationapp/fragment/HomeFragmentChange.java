/*
 * Home screen fragment with an auto-scrolling banner, a list of live sessions and a grid of
 * popular courses, loaded from a web service and cached in shared preferences. onCreateView binds
 * the views, sets up pull-to-refresh and the banner timer, then fills the lists from the last
 * cached JSON. onResume requests fresh data (flag 2) and, until banner images are known, the
 * banner list (flag 1). Replies reach requestJsonOnSucceed or requestJsonOnError keyed by that
 * flag, and booking toggles from the live adapter return under flag 3.
 */
package com.velmemex.educationapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.ChildViewPager;
import com.velmemex.educationapp.View.MyGridView;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import com.velmemex.educationapp.activity.DemandVideoActivity;
import com.velmemex.educationapp.activity.HomeActivity;
import com.velmemex.educationapp.activity.LiveFirstChangeActivity;
import com.velmemex.educationapp.activity.SelectOtherCourseActivity;
import com.velmemex.educationapp.adapter.HomeChangeHotAdapter;
import com.velmemex.educationapp.adapter.HomeChangeLiveAdapter;
import com.velmemex.educationapp.adapter.model.HomeHotCourseInfoModel;
import com.velmemex.educationapp.adapter.model.HomeImgModel;
import com.velmemex.educationapp.adapter.model.HomeLiveInfoModel;
import com.velmemex.educationapp.refreshview.XRefreshView;
import com.velmemex.educationapp.request.CategpryModel;
import com.velmemex.educationapp.request.IndustryModel;
import com.velmemex.educationapp.response.CourseResponse;
import com.velmemex.educationapp.response.HomeImgAllModelResponse;
import com.velmemex.educationapp.response.HomeLiveAndHotAllModelResponse;
import zrc.widget.ZrcListView;

import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.BaseFragment;
import org.selreza.com.cn.utils.SharedPreferencesUtil;
import org.selreza.com.cn.utils.assist.Network;

@SuppressLint("NewApi")
public class HomeFragmentChange extends BaseFragment{

	@Bind(R.id.home_fragment_change_layout_vp)
	ChildViewPager childViewPager;

	@Bind(R.id.image1)
	ImageView pointImage1;

	@Bind(R.id.image2)
	ImageView pointImage2;

	@Bind(R.id.image3)
	ImageView pointImage3;

	@Bind(R.id.home_fragment_change_layout_live_lv)
	ZrcListView liveLv;

    @Bind(R.id.live_video_ll)
	LinearLayout livevLl;

	@Bind(R.id.home_fragment_change_layout_hot_gv)
	MyGridView hotGv;

	@Bind(R.id.homefrag_hot_no_internet_and_info_view)
	NoInternetAndInfoView hotNoInternetView;

    @Bind(R.id.all_sv)
    ScrollView scrollView;

	@Bind(R.id.home_fragment_change_layout_select_ll)
	LinearLayout selectLl;

	@Bind(R.id.home_fragment_change_layout_live_ll)
	LinearLayout liveLl;

	@Bind(R.id.hot_no_ll)
	LinearLayout hotNotLl;

    @Bind(R.id.home_fragment_change_layout_live_all_ll)
    LinearLayout liveAllLl;
	
	//刷新
	private XRefreshView outView;

	/**
	 * handler and runnable are created together in setBannerScroller and shared by the page
	 * listener and onDestroyView. Both stay null until onCreateView has run.
	 */
	private Handler handler;
	
	private Runnable runnable;

    /**
     * Fallback banner drawables used while hasImg is false; page position 4 maps to index 4 % 3 =
     * 1.
     */
    private int[] bImages = {R.drawable.home_frag_img3,R.drawable.home_frag_img2,R.drawable.home_frag_img1};

	private List<HomeLiveInfoModel> courseList;//直播列表

	private List<HomeHotCourseInfoModel> hotList;//热门列表

	private HomeChangeLiveAdapter homeChangeLiveAdapter;

	/**
	 * Set to this fragment in onCreate and handed to the live adapter in setAdapter.
	 */
	private HomeFragmentChange homeFragmentChange;

    private HomeActivity homeActivity;

    private List<HomeImgModel> imageList;//广告列表

    private DisplayImageOptions options;

    /**
     * Becomes true once the banner request returns a non-empty list. It switches BannerAdapter
     * from local drawables to remote URLs and stops onResume from asking for the banner again.
     */
    private boolean hasImg = false;

    /**
     * Target booking state of the most recent submitReserve call. It is read back when the flag-3
     * reply arrives, so it reflects only the last request sent.
     */
    private boolean hasReserve = false;

    private HomeChangeHotAdapter homeChangeHotAdapter;

    //收到10032消息时刷新数据
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message code 10032 is acted on; every other code does nothing.
            switch (msg.what) {
                case 10032:
                    intiDataRefresh();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be HomeActivity, and any other host throws
        // ClassCastException here. onCreateView relies on this reference.
        homeActivity = (HomeActivity) activity;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		homeFragmentChange = this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View viewRoot = inflater.inflate(R.layout.home_fragment_change_layout, null);
		// Binding must happen before any annotated field is used below.
		ButterKnife.bind(this, viewRoot);
		initRefresh(viewRoot);
		// The options are built before the banner adapter is attached, because instantiateItem
		// passes them to the image loader.
		getOptions();

        homeActivity.homeIsBuild = true;

        //适配器adapter
        childViewPager.setAdapter(new BannerAdapter());
        //vp监听事件
        childViewPager.addOnPageChangeListener(new PagerListener());
        //自动滚动广告
        setBannerScroller();

        // Each call requests focus, so the pager, which is asked last, is the view that ends up
        // holding it.
        setViewTouch(liveLv);
        setViewTouch(hotGv);
        setViewTouch(childViewPager);

        //有网络时先显示上一次缓存数据
        if (Network.isConnected(mContext)) {
            // The preferences helper is created lazily here. The LiveHotCourse key is written by
            // the flag-2 success branch, and its empty default makes setJsonData do nothing on
            // first launch.
            if (sharedPreferencesUtil == null) {
                sharedPreferencesUtil = new SharedPreferencesUtil(
                        getActivity().getApplicationContext());
            }
            String json = (String) sharedPreferencesUtil.getData("LiveHotCourse", "");
            setJsonData(json);
        }

        return viewRoot;
	}

    //广告图片显示选项
    private void getOptions(){
        options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(true) //开启内存缓存
                .showImageOnFail(R.drawable.banner_moren)
                .showImageOnLoading(R.drawable.banner_moren)
                .showImageForEmptyUri(R.drawable.banner_moren)
                .cacheOnDisc(true)
                .imageScaleType(ImageScaleType.EXACTLY).build();
    }

    private void initRefresh(View view){
        outView = (XRefreshView) view.findViewById(R.id.home_custom_view);
        outView.setPullLoadEnable(true);
        outView.setAutoRefresh(false);
        // Pull-to-refresh reruns initData after 500 ms. Load-more fetches nothing and only ends
        // its animation after 2000 ms. The refresh spinner is stopped by the flag-2 reply, whether
        // it succeeds or fails.
        outView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);

            }

            @Override
            public void onLoadMore() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        outView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    //得到广告图
    private void getImage(){
        // Preference keys are the user id followed by a suffix: user 42 reads key 42mechanime_id,
        // and both lookups default to 0.
        int tainingInstitutionId = (int) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId",0) + "mechanime_id", 0);

        showProDialog();

        IndustryModel industryModel = new IndustryModel();
        industryModel.setTrainingInstitutionId(tainingInstitutionId);
        setHttpParams(industryModel);
        // Flag 1 routes the reply to the banner branch of requestJsonOnSucceed.
        webHttpconnection.jsonPostValueRemoveCache("https://api.courses.example/api/course/GetAppBanners",
                httpParams, 1);
    }

	@Override
	public void onResume() {
		super.onResume();
		// Live and popular data are requested on every resume, while the banner is requested only
		// until a non-empty image list has arrived.
		initData();

        if(!hasImg)
        getImage();
	}

    @Override
    public void onDestroyView() {
        // Removing the pending runnable ends the 2-second loop, which would otherwise keep moving
        // childViewPager after its view is gone.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

	public void initData(){
        //显示热门列表
        setViewShow(hotGv,hotNoInternetView);
        // Resets the popular section to its grid state before the request, clearing an earlier
        // error or empty view. The reply then decides the state again.
        hotNotLl.setVisibility(View.GONE);

        getLiveAndHot();
	}

    //得到直播和热门课程
	private void getLiveAndHot(){

        // The category id defaults to 1 here but to 0 in btnClick. toString followed by parseInt
        // accepts whatever type the stored value has, so a stored 5 yields 5.
        int categoryId = Integer.parseInt(sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId", 0) + "IndustryId", 1).toString());
        int tainingInstitutionId = (int) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId", 0) + "mechanime_id", 0);

	   CategpryModel categpryModel = new CategpryModel();
        categpryModel.setTrainingInstitutionId(tainingInstitutionId);
        categpryModel.setUserId((int) sharedPreferencesUtil.getData("userId",0));
        categpryModel.setCategoryId(categoryId);
        setHttpParams(categpryModel);
        // Flag 2 ties the reply to the live-and-popular branches of both the success and the error
        // handler.
        webHttpconnection.jsonPostValueRemoveCache("https://api.courses.example/api/course/GetLiveForAppIndex",
                httpParams, 2);

        Log.i("home","params:" + httpParams.getJsonParams());
	}

	/**
	 * Shows the first view and hides the second; callers use it to swap the grid and the no-info
	 * view.
	 */
	private void setViewShow(View show,View hide){
		show.setVisibility(View.VISIBLE);
		hide.setVisibility(View.GONE);
	}

	@OnClick({R.id.home_fragment_change_layout_select_ll,R.id.home_fragment_change_layout_live_ll})
	public void btnClick(View v){
		// Both ids are wired to this method by the view binder. The first opens course selection
		// with the stored category id, and the second opens the live listing.
		switch (v.getId()) {
		case R.id.home_fragment_change_layout_select_ll:
			//切换学科
            int cateId = (int) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId", 0) + "IndustryId", 0);
			toNextActivity(cateId);
			break;

		case R.id.home_fragment_change_layout_live_ll:
			//切换直播
			Intent intent = new Intent(getActivity(), LiveFirstChangeActivity.class);
			startActivity(intent);

			break;
		}
	}

    private void intiDataRefresh(){

    }

    /**
     * 每2秒自动滚动到下一页
     */
    private void setBannerScroller(){
        // The runnable advances the pager by one page and reposts itself every 2000 ms, so once
        // started it runs until it is removed. currPosition only holds the latest target.
        handler = new Handler();
        runnable = new Runnable() {
            private int currPosition;

            @Override
            public void run() {
                // From item 5 the pager moves to 6. With a count of Integer.MAX_VALUE the position
                // keeps growing instead of wrapping.
                currPosition = childViewPager.getCurrentItem() + 1;
                childViewPager.setCurrentItem(currPosition);
                handler.postDelayed(this, 2000);
            }
        };
        // 自动滚动
        handler.postDelayed(runnable, 2000);
    }
	
	class PagerListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int arg0) {
			// Any page change, manual or automatic, cancels the pending advance and restarts the
			// 2-second wait, so a swipe delays the next automatic step by a full interval.
			handler.removeCallbacks(runnable);
			//重新启动定时器
			handler.postDelayed(runnable, 2000);
			
			// The dots follow the position modulo 3: page 7 gives 1, which highlights pointImage2.
			if (arg0%3 == 0) {
				setPointImage(pointImage1, pointImage2, pointImage3);
			}else if (arg0%3 == 1) {
				setPointImage(pointImage2, pointImage1, pointImage3);
			}else {
				setPointImage(pointImage3, pointImage2, pointImage1);
			}
			
		}
		
	}

    /**
     * 设置指示点样式，第一个为选中
     */
	private void setPointImage(ImageView image1,ImageView image2,ImageView image3){
		// The first argument gets the selected dot image and the other two get the plain one, so
		// callers pass the active dot first.
		image1.setImageResource(R.drawable.icon_bottom_point2);
		image2.setImageResource(R.drawable.icon_bottom_point1);
		image3.setImageResource(R.drawable.icon_bottom_point1);	
	}

	protected void toNextActivity(int categoryId) {
		Intent intent = new Intent(getActivity(),
                SelectOtherCourseActivity.class);
        intent.putExtra("categoryId", categoryId);
        startActivity(intent);
	}


    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        // Only the live-and-popular request (flag 2) is handled here; banner and booking failures
        // get only the base class handling.
        if (msgFlag != 2) {
            return;
        }
        // Shows the no-info view in mode 1 with a retry button that reruns initData, and hides the
        // whole live block.
        hotNoInternetView.setShow(1);
        setViewShow(hotNoInternetView,hotGv);
        hotNotLl.setVisibility(View.VISIBLE);
        liveAllLl.setVisibility(View.GONE);
        hotNoInternetView.setbuttonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

		//停止刷新
		outView.stopRefresh();
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);

        Log.i("home", "json:" + json);
        switch (msgFlag){
            case 1:
                HomeImgAllModelResponse packageTypeListResponse = getTByJsonString(json,
                        HomeImgAllModelResponse.class);
                // When isMsg is false, imageList and hasImg stay as they were, so onResume keeps
                // retrying while hasImg is false.
                if(packageTypeListResponse.isMsg()) {
                    imageList = new ArrayList<HomeImgModel>();
                    imageList.addAll(packageTypeListResponse.getInfo());

                    // hasImg affects only pages built after this point. The banner adapter is not
                    // notified, and instantiateItem reads the flag as each page is created.
                    if(imageList.size() != 0){
                        hasImg = true;
                    }else{
                        hasImg = false;
                    }
                }
                break;

            case 2:
                // The raw reply is cached before parsing, so the next onCreateView with a network
                // connection shows it immediately.
                sharedPreferencesUtil.saveData("LiveHotCourse",json);

				setJsonData(json);

				//停止刷新
				outView.stopRefresh();
                break;

            case 3:
                //预定
                CourseResponse courseResponse = getTByJsonString(json, CourseResponse.class);
                // Each live item whose video id equals the id returned in info takes the state
                // stored in hasReserve, and the list then redraws. The message is toasted in every
                // case.
                if(courseResponse.isMsg()){
                    for(int i =0 ;i<courseList.size();i++){
                        if(courseList.get(i).getVideoId() == courseResponse.getInfo()){
                            courseList.get(i).setIsBooking(hasReserve);
                        }
                    }
                    homeChangeLiveAdapter.notifyDataSetChanged();
                }
				ToastorByShort(courseResponse.getMessage());
                break;
        }
    }

    /**
     * 解析直播和热门数据
     * @param json
     */
    private void setJsonData(String json){
		// An empty string, such as the cache default, and a reply whose isMsg is false both leave
		// the views unchanged.
		if(!json.isEmpty()){
			HomeLiveAndHotAllModelResponse homeLiveAndHotModelResponse = getTByJsonString(json,
                    HomeLiveAndHotAllModelResponse.class);
			if(homeLiveAndHotModelResponse.isMsg()){
                getLiveListAndHotList(homeLiveAndHotModelResponse);
			}
		}
	}

	//获取直播列表和热门推荐列表
	public void getLiveListAndHotList(HomeLiveAndHotAllModelResponse homeLiveAndHotAllModelResponse) {
        // Both lists are rebuilt from scratch on each response, so earlier items are dropped and
        // setAdapter always receives the new lists.
        courseList = new ArrayList<HomeLiveInfoModel>();
        hotList = new ArrayList<HomeHotCourseInfoModel>();
        if(homeLiveAndHotAllModelResponse.getInfo().getAppLiveList().size() != 0){
            liveAllLl.setVisibility(View.VISIBLE);
            courseList.addAll(homeLiveAndHotAllModelResponse.getInfo().getAppLiveList());
        }else{
            liveAllLl.setVisibility(View.GONE);
        }

        if(homeLiveAndHotAllModelResponse.getInfo().getCourseList().size() != 0) {
            setViewShow(hotGv, hotNoInternetView);
            hotNotLl.setVisibility(View.GONE);
            hotList.addAll(homeLiveAndHotAllModelResponse.getInfo().getCourseList());
        }else{
            // An empty popular list shows the no-info view in mode 3 with a retry that reruns
            // initData, unlike the mode 1 used on request errors.
            hotNoInternetView.setShow(3);
            setViewShow(hotNoInternetView,hotGv);
            hotNotLl.setVisibility(View.VISIBLE);
            hotNoInternetView.setbuttonClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }

        setAdapter();
	}

    private void setViewTouch(View view){
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    private void setAdapter(){
        // New adapters are created on every response rather than the old ones being updated. The
        // live adapter receives this fragment, through which it can call submitReserve.
        homeChangeLiveAdapter = new HomeChangeLiveAdapter(getActivity(), courseList,homeFragmentChange);
        liveLv.setAdapter(homeChangeLiveAdapter);

        homeChangeHotAdapter = new HomeChangeHotAdapter(getActivity(), hotList);
        hotGv.setAdapter(homeChangeHotAdapter);

        setLvAndGvHeight();
    }

	private void setLvAndGvHeight(){
        // The live list is sized to show all its rows: the first row is measured unconstrained and
        // its height is multiplied by the count, so 3 rows of 120 px give 360 px. This holds only
        // if every row is as tall as the first.
        if(liveLv.getCount() != 0){
            liveLv.setVisibility(View.VISIBLE);
            View listItem = homeChangeLiveAdapter.getView(0,null,liveLv);
            listItem.measure(0,0);
            int height = listItem.getMeasuredHeight() * liveLv.getCount();
            ViewGroup.LayoutParams params = liveLv.getLayoutParams();
            params.height = height;
            liveLv.setLayoutParams(params);
        }else{
            liveLv.setVisibility(View.GONE);
        }


        if(hotGv.getCount() != 0){
            hotGv.setVisibility(View.VISIBLE);
            // The grid's click listener is set only when it has items.
            setGvOnClickListener();

        }else{
            hotGv.setVisibility(View.GONE);
        }
	}

    //查看试听和视频
    private void setGvOnClickListener(){
        hotGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A course without video shows a toast and stops. A selected course opens the
                // video player directly, and any other course opens it only if audition is
                // allowed.
                if(hotList.get(position).isHasWare()) {
                    if(hotList.get(position).isIsSelected()){
                        Intent intent = new Intent(getActivity(),DemandVideoActivity.class);
                        intent.putExtra("courseId",hotList.get(position).getCourseId());
                        startActivity(intent);
                    }else{//试听
                        if(hotList.get(position).isIsAudition()) {
                            Intent intent = new Intent(getActivity(), DemandVideoActivity.class);
                            intent.putExtra("courseId", hotList.get(position).getCourseId());
                            startActivity(intent);
                        }else{
                            ToastorByShort("该课程还不能试听哦");
                        }
                    }

                }else{
                    ToastorByShort("该课程还没有视频哦");
                }
            }
        });
    }

    /**
     * 预定
     */
    public void submitReserve(int position){

        // hasReserve records the opposite of the item's current booking state and is reused when
        // the flag-3 reply arrives. A second call before that reply overwrites it.
        hasReserve = !courseList.get(position).isBooking();

        httpParams.put("UserId",
                String.valueOf(sharedPreferencesUtil.getData("userId", 0)));

        httpParams.put("VideoId",
                String.valueOf(courseList.get(position).getVideoId()));

        httpParams.put("IsReserve", String.valueOf(hasReserve));

        // Unlike the other requests, this one posts httpParams filled key by key. Flag 3 routes
        // the reply to the booking branch.
        webHttpconnection.postValueRemoveCache("https://api.courses.example/api/video/Subscribe", httpParams, 3);
    }

    class BannerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            // The very large count lets the timer and swipes keep moving forward, and
            // instantiateItem maps each position back onto the images with modulo.
            return Integer.MAX_VALUE;//以便无限循环切换
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getActivity());
            if (!hasImg){
                // With the three fallback drawables, position 10 shows index 10 % 3 = 1, which is
                // home_frag_img2.
                imageView.setImageResource(bImages[position % bImages.length]);
            }else{
                imageList.get(position % imageList.size()).getImgUrl();
                // Remote images use the same modulo over imageList's size, so with 5 images,
                // position 7 shows index 2.
                ImageLoader.getInstance().displayImage(imageList.get(position % imageList.size()).getImgUrl(),imageView,options);
            }
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The page returned here is the key that isViewFromObject compares by identity, and
            // destroyItem removes that same view.
            container.addView(imageView);
            return imageView;
        }

    }

}
