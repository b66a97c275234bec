/*
 * Shows a month calendar paged through 60 prebuilt MonthDateView pages, with a narrow label pager
 * that appears endless kept in step, and lists the courses of the selected day below. Each page
 * change updates the shown year, month and day fields and moves the label pager one step. It can
 * also fetch the days that have courses in that month. Date taps and the today button fetch that
 * day's course list. Both requests answer through requestJsonOnSucceed or requestJsonOnError, told
 * apart by flag 1 (days with courses) or 2 (course list). mPosition, lastPosition, startPos and
 * the show fields are shared by all these paths.
 */
package com.velmemex.educationapp.activity;

import android.os.Build;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.CourseListBean;
import com.velmemex.educationapp.entity.DateListBean;
import com.velmemex.educationapp.entity.GetCourseByDateRequest;
import com.velmemex.educationapp.entity.GetCourseHasLiveListRequest;
import com.velmemex.educationapp.response.GetCourseByDateResponse;
import com.velmemex.educationapp.response.GetCourseHasLiveListResponse;
import com.velmemex.educationapp.utils.DateUtil;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.CustomViewPager;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.SpaceItemDecoration;
import com.velmemex.educationapp.view.TitleView;
import com.velmemex.educationapp.view.calendar.MonthDateView;

import java.util.ArrayList;
import java.util.List;

/**
 * Class Name: CalendarChangeActivity <br>
 * Description: 自定义日历界面 <br>
 * 
 */
public class CalendarChangeActivity extends BaseYActivity {

	@BindView(R.id.activity_calendar_titleview)
	TitleView titleView;
	@BindView(R.id.activity_calendar_subject_rv)
	MeasureRecyclerView subjectRv;
	@BindView(R.id.activity_calendar_txt_year)
	TextView activityCalendarTxtYear;
	@BindView(R.id.activity_calendar_month_tv)
	TextView monthTv;
	@BindView(R.id.activity_calendar_txt_today)
	TextView txtToday;
	@BindView(R.id.activity_calendar_ly_day)
	LinearLayout calendarLyDay;
	@BindView(R.id.activity_calendar_viewpager)
	CustomViewPager monthVp;
	@BindView(R.id.activity_calendar_vp)
	ViewPager calendarVp;
	@BindView(R.id.activity_calendar_container)
	LinearLayout containLl;/* 外部容器 */
	@BindView(R.id.activity_calendar_no_info_nv)
	NoInfoView noInfoView; /* 暂无数据 */
	private List<MonthDateView> monthDateViewList; /* monthDateView集合 */
	/**
	 * Index of the month view whose selection icon was last set; when a tap or the today button
	 * lands on another index, that view's icon is hidden.
	 */
	private int lastPosition;
	/**
	 * For today it is DateUtil.getMonth() + 35, so with 60 views the current month sits between
	 * index 35 (January) and 46 (December).
	 */
	private int mPosition; /* 当前月份在monthDateView集合中的位置 */
	private int monthNum = 60;
	private int todayPos; /* 今日位置 */
	/**
	 * Current index in the label pager, moved one step per calendar page change so the label
	 * follows the calendar.
	 */
	private int startPos;
	private String showYear;
	private String showMonth;
	private String showDay;
	private List<String> monthList;/* 月份Vp集合 */
	private MyMonthViewPagerAdapter adapter;
	private boolean isFirstIn = true;/* 是否第一次进入 */
	private boolean SDK_INT = false; /* 无法移除预绘制监听时，宽度是否已设置 */
	private List<CourseListBean> courseList = new ArrayList<>(); /* 课程集合 */
	private CommonAdapter courseAdapter; /* 课程adapter */

	private static final String TAG = "CalendarChangeActivity";
	private static final String MTA_NAME = "CalendarChangeActivity";

	@Override
	public void setRootView() {
		super.setRootView();
		setContentView(R.layout.activity_calendar);
		ButterKnife.bind(this);
		setStatusBar(STATE_BAR_HIDE);
	}

	@Override
	public void initData() {
		super.initData();
		// Example: month 5 gives index 40, leaving 40 views before it and 19 after it.
		mPosition = DateUtil.getMonth() + 36 - 1;
		initList();
		lastPosition = mPosition;
		// Fills the show fields that the delayed first course request in initWidget reads.
		initTodayDate();
		initMonthVp();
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
	 * 显示当前日期
	 */
	private void initTodayDate() {
		showYear = String.valueOf(DateUtil.getYear());
		showMonth = String.valueOf(DateUtil.getMonth());
		showDay = String.valueOf(DateUtil.getCurrentMonthDay());
	}

	/**
	 * 月份滑动
	 */
	private void initMonthVp() {
		monthVp.setOffscreenPageLimit(7);
		monthVp.setPageMargin(0);
		setVtoListener();
		adapter = new MyMonthViewPagerAdapter();
		monthVp.setAdapter(adapter);
		monthVp.setOffscreenPageLimit(60);
		// 1073741820 is 12 × 89478485, so startPos % 12 equals month - 1 and the label adapter
		// shows the current month; month 5 gives 1073741824, remainder 4, the fifth label. Sitting
		// near half of Integer.MAX_VALUE leaves room to page far either way.
		startPos = DateUtil.getMonth() + 1073741820 - 1;
		todayPos = startPos;
		monthVp.setCurrentItem(startPos);
	}

	/**
	 * 月份vp宽度
	 */
	private void setVtoListener() {
		ViewTreeObserver vto = containLl.getViewTreeObserver();
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Sets the label pager to a seventh of the container width, e.g. 700 px gives 100
				// px.
				if (!SDK_INT) {
					int width = containLl.getMeasuredWidth();
					LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width
							/ 7, LinearLayout.LayoutParams.WRAP_CONTENT);
					monthVp.setLayoutParams(linearParams);
				}
				// removeOnPreDrawListener only exists from API 16; older versions keep the
				// listener attached and use the flag so the width is set on the first pass only.
				if (Build.VERSION.SDK_INT >= 16) {
					containLl.getViewTreeObserver().removeOnPreDrawListener(this);
				} else {
					SDK_INT = true;
				}
				// Returning true lets the current draw proceed.
				return true;
			}
		});

	}

	/**
	 * 初始化集合
	 */
	private void initList() {
		monthDateViewList = new ArrayList<>();
		for (int i = 0; i < monthNum; i++) {
			MonthDateView monthDateView = new MonthDateView(aty);
			// The view at mPosition gets no initMonth call; earlier indices get flag 0 with their
			// distance below mPosition, later ones flag 1 with their distance above.
			if (i < mPosition) {
				monthDateView.initMonth(0, mPosition - i);
			} else if (i > mPosition) {
				monthDateView.initMonth(1, i - mPosition);
			}
			// Every view reports taps to the same handler, which reads the selection from the view
			// at mPosition.
			monthDateView.setDateClick(new MonthDateView.DateClick() {

				@Override
				public void onClickOnDate() {
					dateClickLisener();
				}

			});
			monthDateViewList.add(monthDateView);
		}
		monthList = new ArrayList<>();
		// Twelve labels, index 0 being month 1, matching the position % 12 lookup in the label
		// adapter.
		for (int x = 1; x < 13; x++) {
			monthList.add(x + getString(R.string.month));
		}
	}

	/**
	 * dateClick监听
	 */
	private void dateClickLisener() {
		MonthDateView myMonthDateView = monthDateViewList.get(lastPosition);
		if (lastPosition != mPosition) { /* 隐藏上一个 OnCheckIcon */
			myMonthDateView.hideCheckIcon();
		}
		lastPosition = mPosition;
		MonthDateView myMontnDateView = monthDateViewList.get(mPosition);
		// The day comes from the current view, while year and month stay as the last page change
		// set them.
		showDay = String.valueOf(myMontnDateView.getmSelDay());
		getCourseOfOneDay(showYear, showMonth, showDay);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		subjectRv.setFocusable(false);
		initCalendarVp();
		initRecyclerView();
		initAdapter();
		getLiveList(String.valueOf(DateUtil.getYear()), String.valueOf(DateUtil.getMonth()));
		// Runs 500 ms later and reads the show fields as they are at that moment.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				getCourseOfOneDay();
			}
		}, 500);
	}

	/**
	 * 日历ViewPager
	 */
	private void initCalendarVp() {
		calendarVp.setAdapter(new MyViewPagerAdapter());
		calendarVp.addOnPageChangeListener(myPagerListener);
		// Moving from item 0 to mPosition can raise onPageSelected; isFirstIn stops that first
		// call from requesting the month's course days again.
		calendarVp.setCurrentItem(mPosition);
	}

	/**
	 * 初始化RecyclerView
	 */
	private void initRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(aty);
		subjectRv.setLayoutManager(layoutManager);
		SpaceItemDecoration decoration = new SpaceItemDecoration(getResources()
				.getDimensionPixelSize(R.dimen.px_to_dip_30), 1);
		subjectRv.addItemDecoration(decoration);
	}

	/**
	 * 初始化adapter
	 */
	private void initAdapter() {
		courseAdapter = new CommonAdapter<CourseListBean>(aty, R.layout.item_lv_msg, courseList) {
			@Override
			public void convert(ViewHolder holder, CourseListBean courseEntity) {
				holder.setText(R.id.txt_title, courseEntity.getName());
				holder.setText(R.id.txt_address, courseEntity.getPlace());
				holder.setText(R.id.txt_time, courseEntity.getStartTime());
			}
		};
		subjectRv.setAdapter(courseAdapter);
	}

	/**
	 * 切换日期
	 */
	private ViewPager.OnPageChangeListener myPagerListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			MonthDateView currentDateView = monthDateViewList.get(position);
			showYear = String.valueOf(currentDateView.getmSelYear());
			// The view's month is zero-based, so 1 is added before display and requests.
			showMonth = String.valueOf(currentDateView.getmSelMonth() + 1);
			showDay = String.valueOf(currentDateView.getmSelDay());

			activityCalendarTxtYear.setText(showYear);
			monthTv.setText(showMonth + "月");
			// Steps startPos by one in the direction of the calendar change; the today button
			// resets it directly.
			if (mPosition < position) {
				startPos++;
			} else if (mPosition > position) {
				startPos--;
			}
			monthVp.setCurrentItem(startPos);
			mPosition = position;
			// 如果当前月还没有加载过数据且该月不是第一次进入应用，则取数据
			if (!isFirstIn && !currentDateView.hasSetDayThings()) {
				getLiveList(showYear, showMonth);
			}
			// Cleared after the first selection so every later page change may request its month.
			isFirstIn = false;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	@Override
	@OnClick({ R.id.activity_calendar_txt_today })
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.activity_calendar_txt_today:
				todayClickListener();
				break;
			default:
				break;
		}
	}

	/**
	 * 当前日期 按钮
	 */
	private void todayClickListener() {
		// mPosition is set before setCurrentItem, so the resulting onPageSelected sees no change
		// in position and leaves startPos at todayPos.
		mPosition = DateUtil.getMonth() + 36 - 1;
		startPos = todayPos;
		calendarVp.setCurrentItem(mPosition);
		monthVp.setCurrentItem(todayPos);
		monthDateViewList.get(mPosition).setTodayToView();
		MonthDateView myMonthDateView = monthDateViewList.get(lastPosition);
		if (lastPosition != mPosition) { /* 隐藏上一个 OnCheckIcon */
			myMonthDateView.hideCheckIcon();
		}
		lastPosition = mPosition;
		initTodayDate();
		getCourseOfOneDay(showYear, showMonth, showDay);
	}

	/**
	 * viewpager adapter
	 */
	class MyViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return monthDateViewList.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Pages are the prebuilt views from the list, added again on each instantiation rather
			// than created anew, so their state survives being paged out.
			container.addView(monthDateViewList.get(position));
			return monthDateViewList.get(position);
		}
	}

	/**
	 * 获取特定月份中有课的日期
	 */
	private void getLiveList(String year, String month) {
		// Response comes back with flag 1 and is handled by setDateJson.
		setHttpParamsHead("https://api.edu-portal.example/api/Course/GetCourseHasLiveList");
		GetCourseHasLiveListRequest getCourseHasLiveListRequest = new GetCourseHasLiveListRequest();
		getCourseHasLiveListRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
		getCourseHasLiveListRequest.setYear(year);
		getCourseHasLiveListRequest.setTrainingInstitutionId(ShareInfoUtils
				.getUserInstitutionId(shareUtil));
		getCourseHasLiveListRequest.setMonth(month);
		setHttpParams(getCourseHasLiveListRequest);
		webHttpconnection.jsonPostValueRemoveCache("https://api.edu-portal.example/api/Course/GetCourseHasLiveList",
				httpParams, 1);
	}

	/**
	 * 重连接口刷新
	 */
	private View.OnClickListener resetClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			getCourseOfOneDay(showYear, showMonth, showDay);
		}
	};

	/**
	 * 获取某天所有的课程信息
	 */
	private void getCourseOfOneDay() {
		getCourseOfOneDay(showYear, showMonth, showDay);
	}

	/**
	 * 获取某天所有的课程信息
	 */
	private void getCourseOfOneDay(String year, String month, String day) {
		setHttpParamsHead("https://api.edu-portal.example/api/Course/GetCourseByDate");
		GetCourseByDateRequest getCourseByDateRequest = new GetCourseByDateRequest();
		getCourseByDateRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
		// The parts are unpadded ints turned to strings, so month 5 and day 7 end the date with
		// "-5-7".
		getCourseByDateRequest.setDate(year + "-" + month + "-" + day);
		getCourseByDateRequest.setTrainingInstitutionId(ShareInfoUtils
				.getUserInstitutionId(shareUtil));
		setHttpParams(getCourseByDateRequest);
		// Response comes back with flag 2 and is handled by setCourseJson.
		webHttpconnection.jsonPostValueRemoveCache("https://api.edu-portal.example/api/Course/GetCourseByDate",
				httpParams, 2);
	}

	@Override
	public void requestJsonOnSucceed(String json, int msgFlag) {
		super.requestJsonOnSucceed(json, msgFlag);
		switch (msgFlag) {
			case 1:
				setDateJson(json);
				break;
			case 2:
				setCourseJson(json);
				break;
			default:
				break;
		}
	}

	private void setDateJson(String json) {
		GetCourseHasLiveListResponse liveListResp = getTByJsonString(json,
				GetCourseHasLiveListResponse.class);
		// Nothing changes unless both the result code passes and the msg flag is set.
		if (ResultCode.checkCode(liveListResp.getResultCode(), aty) && liveListResp.isMsg()) {
			List<Integer> list = new ArrayList<>();
			// When the info or its date list is missing or empty, an empty list is still passed
			// on.
			if (liveListResp.getInfo() != null && liveListResp.getInfo().getDateList() != null
					&& liveListResp.getInfo().getDateList().size() > 0) {
				List<DateListBean> dateList = liveListResp.getInfo().getDateList();
				for (DateListBean date : dateList) {
					list.add(Integer.valueOf(date.getDate()));
				}
			}
			// The marks go to the view at mPosition when the response arrives, not to a view tied
			// to the requested month.
			if (monthDateViewList.get(mPosition) != null) {
				monthDateViewList.get(mPosition).setDaysHasThingList(list);
			}
		}
	}

	/**
	 * 获取课程信息的数据
	 */
	private void setCourseJson(String json) {
		GetCourseByDateResponse getCourseByDateResponse = getTByJsonString(json,
				GetCourseByDateResponse.class);
		// A failing result code shows state 3; a passing code with msg unset or a null list leaves
		// the list and the view unchanged.
		if (ResultCode.checkCode(getCourseByDateResponse.getResultCode(), aty)) {
			if (getCourseByDateResponse.isMsg()
					&& getCourseByDateResponse.getInfo().getCourseList() != null) {
				// The list is refilled in place because courseAdapter holds this same instance.
				courseList.clear();
				courseList.addAll(getCourseByDateResponse.getInfo().getCourseList());
				courseAdapter.notifyDataSetChanged();
				if (courseList.size() == 0) {
					/* 没有直播 */
					NoInfoUtil.setNoInfoViewShow(subjectRv, noInfoView, 1, resetClick);
				} else {
					// State 4 is used when courses exist, state 1 when the list came back empty.
					NoInfoUtil.setNoInfoViewShow(subjectRv, noInfoView, 4, resetClick);
				}

			}
		} else {
			NoInfoUtil.setNoInfoViewShow(subjectRv, noInfoView, 3, resetClick);
		}
	}

	/**
	 * 请求失败
	 */
	@Override
	public void requestJsonOnError(int msgFlag) {
		super.requestJsonOnError(msgFlag);
		switch (msgFlag) {
			// Only course list failures show a state (2) with retry; failures of the flag 1
			// request are ignored here.
			case 2:
				NoInfoUtil.setNoInfoViewShow(subjectRv, noInfoView, 2, resetClick);
				break;
			default:
				break;

		}
	}

	class MyMonthViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Integer.MAX_VALUE pages make the label pager appear endless, with labels repeating
			// every 12 positions.
			return Integer.MAX_VALUE;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A fresh label view is inflated for each position and removed again in destroyItem.
			View itemView = LayoutInflater.from(aty).inflate(R.layout.guide_item, null);
			TextView itemTv = (TextView) itemView.findViewById(R.id.icon);
			itemTv.setText(monthList.get(position % 12));
			container.addView(itemView);
			return itemView;
		}
	}
}
