/*
 * Shows a calendar pager of days and, for the day the user taps, the live courses on that date,
 * each of which can be reserved. After the layout is bound, onActivityCreated asks for the dates
 * that have lives, and that reply (flag 3) builds the calendar pages and the pager. A tap reaches
 * clickDate, which rejects past dates and fetches that day's list (flag 1), filling the list and
 * creating the adapter. The adapter is given this fragment and can call submitReserve, whose reply
 * (flag 2) updates the matching row. Every reply arrives in requestJsonOnSucceed and is routed by
 * the flag sent with its request.
 */
package com.velmemex.educationapp.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import com.velmemex.educationapp.activity.model.LiveDateModel;
import com.velmemex.educationapp.adapter.OrderByTimeAdaper;
import com.velmemex.educationapp.adapter.model.LiveFirstListInfoModel;
import com.velmemex.educationapp.caledar.CalendarView;
import com.velmemex.educationapp.caledar.CalendarViewBuilder;
import com.velmemex.educationapp.caledar.CalendarViewPagerLisenter;
import com.velmemex.educationapp.caledar.CircleTextView;
import com.velmemex.educationapp.caledar.CustomDate;
import com.velmemex.educationapp.caledar.CustomViewPagerAdapter;
import com.velmemex.educationapp.caledar.DateUtil;
import com.velmemex.educationapp.request.HasLiveDateRequest;
import com.velmemex.educationapp.request.OrderByTimeRequest;
import com.velmemex.educationapp.response.CourseResponse;
import com.velmemex.educationapp.response.LiveDateListResponse;
import com.velmemex.educationapp.response.LiveFirstListModel;
import com.velmemex.educationapp.util.ListViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.BaseFragment;

/**
 * 按时间选课
 */
@SuppressLint("NewApi")
public class OrderByTimeFragment extends BaseFragment implements
		View.OnClickListener, CalendarView.CallBack, AdapterView.OnItemClickListener {
	/**
	 * Set to this in onCreate and handed to the list adapter so that rows can call back into
	 * submitReserve.
	 */
	private OrderByTimeFragment orderByTimeFragment;

	private CustomViewPagerAdapter<CalendarView> viewPagerAdapter;// 自定义的适配器
	/**
	 * Creates the calendar pages from the live-date list and also moves them back to today when
	 * now_circle_view is tapped.
	 */
	private CalendarViewBuilder builder = new CalendarViewBuilder();
	@Bind(R.id.viewpager)
	ViewPager viewPager;
	@Bind(R.id.show_year_view)
	TextView showYearView;
	@Bind(R.id.show_month_view)
	TextView showMonthView;
	@Bind(R.id.show_week_view)
	TextView showWeekView;
	/**
	 * The last tapped day; noFinish and getLiveByDate both read it, so clickDate must set it
	 * first.
	 */
	private CustomDate mClickDate;

	private int categoryId;

	private int trainingInstitutionId;

	private View view;

	@Bind(R.id.order_by_time_no_view)
	NoInternetAndInfoView noInternetAndInfoView;

	@Bind(R.id.lv_course)
	ListViewUtil listView;

	@Bind(R.id.sl_view)
	ScrollView sl_view;

	@Bind(R.id.now_circle_view)
	CircleTextView now_circle_view;

	/**
	 * Null until the flag-3 reply builds the pages, so the pager has no adapter before then.
	 */
	CalendarView[] views;

	OrderByTimeAdaper orderByTimeAdaper;

	/**
	 * Replaced on every flag-1 reply; the flag-2 handling and submitReserve index into it, so they
	 * depend on a day's list having loaded first.
	 */
	private List<LiveFirstListInfoModel> list;

	private List<LiveDateModel> dateList;

	/**
	 * Holds the reserve state requested by submitReserve until the flag-2 reply writes it into the
	 * matching row.
	 */
	private boolean hasReserve=false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.fragment_orderby_time, null);
		// Binding must come before getViewPaerHeight and onActivityCreated, which use the bound
		// fields.
		ButterKnife.bind(this,view);
		dateList=new ArrayList<LiveDateModel>();
		getCategory();
		getViewPaerHeight();
		return view;
	}

	private void getCategory() {
		// Preference keys are the stored userId followed by a suffix. The category is read with a
		// default of 1 and parsed from its string form, while the institution id is cast straight
		// to int with a default of 0.
		categoryId = Integer
				.parseInt(sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId", 0)+"IndustryId", 1).toString());
		trainingInstitutionId=(int) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId", 0)+"mechanime_id", 0);
	}

	private void getViewPaerHeight() {
		WindowManager manager = (WindowManager) getActivity()
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		// Sets the pager height to the screen width minus one seventh of it, using integer
		// division; a width of 1080 gives 1080 - 154 = 926.
		int weight = display.getWidth();
		int height = weight - weight / 7;
		ViewGroup.LayoutParams params = viewPager.getLayoutParams();
		params.height = height;
		viewPager.setLayoutParams(params);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderByTimeFragment = this;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Scrolls to the top before the list and calendar fill in, then registers the listeners
		// and starts the live-date request.
		sl_view.smoothScrollTo(0, 0);
		now_circle_view.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		getIsHasLive();
	}

	private void setViewPager() {
		// 自定义适配器
		viewPagerAdapter = new CustomViewPagerAdapter<CalendarView>(views);
		viewPager.setAdapter(viewPagerAdapter);
		// The pager opens on a fixed middle page of the adapter built from views.
		viewPager.setCurrentItem(498);
		viewPager
				.setOnPageChangeListener(new CalendarViewPagerLisenter(
						viewPagerAdapter));
	}

	@Override
	public void onMesureCellHeight(int cellSpace) {

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.now_circle_view) {
			// Asks the builder to move the calendar pages back to today.
			builder.backTodayCalendarViews();
		}
	}

	@Override
	public void clickDate(CustomDate date) {
		mClickDate = date;
		// For a past day only the message is shown and the retry button is hidden; otherwise the
		// day's list is requested, or an offline message is shown whose button retries the same
		// request.
		if (noFinish()) {
			if (internet.isConnectingToInternet()) {
				getLiveByDate();
			} else {
				// Passing 0, the value of View.VISIBLE, keeps the retry button visible.
				setAllView(false, 1, 0, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getLiveByDate();
					}
				}, "网络君已失联");
			}
		} else {
			setAllView(false, 1, View.GONE, null, "直播已结束");
		}

	}

	/**
	 * hasInfo picks which of the list and the info view is visible. way, show and click configure
	 * the info view, and message becomes its text.
	 */
	private void setAllView(boolean hasInfo, int way, int show, View.OnClickListener click, String message) {
		if (hasInfo) {
			setViewShow(listView, noInternetAndInfoView);
		} else {
			setViewShow(noInternetAndInfoView, listView);
		}

		setNoWay(way);

		setBuittonClick(show, click);

		setNoText(message);

	}

	private void setViewShow(View showView, View goneView) {
		showView.setVisibility(View.VISIBLE);
		goneView.setVisibility(View.GONE);
	}

	private void setNoWay(int way) {
		noInternetAndInfoView.setShow(way);
	}

	private void setBuittonClick(int show, View.OnClickListener click) {
		noInternetAndInfoView.setButtonGone(show);
		noInternetAndInfoView.setbuttonClick(click);
	}

	private void setNoText(String message) {
		noInternetAndInfoView.setInfoText(message);
	}

	/**
	 * Returns false only when the tapped day is before today, comparing year, then month, then
	 * day. The same day or any later day returns true; a tapped day one earlier in the current
	 * month returns false.
	 */
	private boolean noFinish() {
		boolean isNoFish = true;
		// 获取现在日期
		Time t = new Time();
		t.setToNow(); // 取得系统时间。

		int year = t.year;
		// Time.month counts from 0, so 1 is added before comparing it with the tapped month.
		int month = t.month + 1;
		int day = t.monthDay;

		if (mClickDate.year - year > 0) {

		} else if (mClickDate.year - year == 0) {
			if (mClickDate.month - month > 0) {
			} else if (mClickDate.month - month == 0) {
				if (mClickDate.day - day < 0) {
					isNoFish = false;
				}
			} else {
				isNoFish = false;
			}
		} else {
			isNoFish = false;
		}
		return isNoFish;
	}

	private void getLiveByDate() {
		// Shows the list and hides the info view before the request, so an earlier error state is
		// cleared.
		setAllView(true, 1, View.GONE, null, "");
		OrderByTimeRequest orderByTimeRequest=new OrderByTimeRequest();
		orderByTimeRequest.setUserId(String.valueOf(sharedPreferencesUtil.getData("userId",0)));
		orderByTimeRequest.setCategoryId(String.valueOf(categoryId));
		// The date is sent as year-month-day without zero padding, so month 3 and day 7 give the
		// parts "-3-7".
		orderByTimeRequest.setDate(String.valueOf(mClickDate.year+"-"+mClickDate.month+"-"+mClickDate.day));
		orderByTimeRequest.setTrainingInstitutionId(trainingInstitutionId);
		setHttpParams(orderByTimeRequest);
		Log.i("byTime","listParams:"+httpParams.getJsonParams());
		webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/video/GetVideoLiveListByDate", httpParams,1);
	}

	@Override
	public void changeDate(CustomDate date) {
		setShowDateViewText(date.year, date.month);
	}

	public void setShowDateViewText(int year, int month) {
		showYearView.setText(year + "年");
		showMonthView.setText(month + "月");
		// The weekday returned by DateUtil is used as a 1-based index into weekName, hence the
		// minus 1.
		showWeekView.setText(DateUtil.weekName[DateUtil.getWeekDay() - 1]);
	}

	private void initDate(LiveFirstListModel liveFirstListModel) {
		list=new ArrayList<LiveFirstListInfoModel>();
		// If the day has no lives, the empty message is shown, but an adapter over the empty list
		// is still installed, so the list is replaced either way.
		if (liveFirstListModel.getInfo().size()!=0){
			list.addAll(liveFirstListModel.getInfo());
		}else {
			setAllView(false, 3, View.GONE, null, "没有直播课程");
		}
		orderByTimeAdaper= new OrderByTimeAdaper(getActivity(),list,orderByTimeFragment);
		listView.setAdapter(orderByTimeAdaper);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
	}

	@Override
	public void requestJsonOnSucceed(String json, int msgFlag) {
		super.requestJsonOnSucceed(json, msgFlag);
		Log.i("byTime","json:"+json);
		// The flag values match those passed to each request: 1 for a day's list, 2 for a
		// reservation and 3 for the dates that have lives.
		switch (msgFlag) {
			case 1:
				LiveFirstListModel liveFirstListModel=(LiveFirstListModel) getTByJsonString(json,LiveFirstListModel.class);
				if (liveFirstListModel.isMsg()){
					initDate(liveFirstListModel);
				}else {
					setAllView(false, 3, 0, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getLiveByDate();
						}
					}, "加载失败");
				}
				break;
			case 2:
				CourseResponse courseResponse=(CourseResponse) getTByJsonString(json,CourseResponse.class);
				if (courseResponse.isMsg()){
					// Every row whose video id equals the id returned in info gets the requested
					// state, and the toast with the server message is shown whether or not msg is
					// true.
					for (int j=0;j<list.size();j++){
						if (list.get(j).getVideoId()==courseResponse.getInfo()){
							list.get(j).setIsReserve(hasReserve);
						}
					}
					orderByTimeAdaper.notifyDataSetChanged();
				}
				ToastorByShort(courseResponse.getMessage());
				break;
			case 3:
				LiveDateListResponse liveDateListResponse=(LiveDateListResponse) getTByJsonString(json,LiveDateListResponse.class);
				if (liveDateListResponse.isMsg()){
					// Clearing the list before refilling it keeps earlier dates from piling up if
					// this reply arrives more than once; the calendar pages and the pager are then
					// rebuilt from it.
					dateList.clear();
					dateList.addAll(liveDateListResponse.getInfo());
					views = builder.createMassCalendarViews(getActivity(), 5, this,dateList);
					setViewPager();
				}
				break;
			default:
				break;
		}
	}

	private void getIsHasLive() {
		HasLiveDateRequest hasLiveDateRequest=new HasLiveDateRequest();
		hasLiveDateRequest.setCategoryId(categoryId);
		hasLiveDateRequest.setTrainingInstitutionId(trainingInstitutionId);
		setHttpParams(hasLiveDateRequest);
		Log.i("byTime","DateParams:"+httpParams.getJsonParams());
		webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/video/GetVideoLiveDate", httpParams,3);
	}

	public void submitReserve(int position){
		// The request asks for the opposite of the row's current reserve state. The row itself
		// changes only when the flag-2 reply succeeds.
		hasReserve=!list.get(position).isIsReserve();
		httpParams.put("UserId",String.valueOf(sharedPreferencesUtil.getData("userId", 0)));
		httpParams.put("VideoId",String.valueOf(list.get(position).getVideoId()));
		httpParams.put("IsReserve",String.valueOf(hasReserve));
		webHttpconnection.postValueRemoveCache("http://api.example/api/video/Subscribe",httpParams,2);
	}
}
