/*
 * Runs a screen inside HomeActivity with two tabs, my courses and history, which host child
 * fragments in a shared container, plus four shortcut tiles for practice, collect, mistake and
 * download. On each resume it selects the course tab and posts a request built from the user,
 * industry and institution ids stored in shared preferences. The reply with flag 1 is cached, then
 * parsed into a days-left count and three flags. The days-left count chooses between two countdown
 * rows, and the flags decide whether a tile opens its activity or shows a toast. A touch listener
 * recolours a tile's text and icon while it is pressed, leaving the click itself to btnClick.
 */
package com.velmemex.educationapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.CollectActivity;
import com.velmemex.educationapp.activity.DownloadActivity;
import com.velmemex.educationapp.activity.HomeActivity;
import com.velmemex.educationapp.activity.MistakeActivity;
import com.velmemex.educationapp.activity.SubjectActivity;
import com.velmemex.educationapp.adapter.model.MyFragmentCourseInfoModel;
import com.velmemex.educationapp.request.CategpryModel;
import com.velmemex.educationapp.response.MyFragmentCourseModel;

import org.selreza.com.cn.BaseFragment;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

@SuppressLint("NewApi")
public class MyFragmentChange extends BaseFragment implements View.OnTouchListener {

	/**
	 * The selected tab is 1 for my courses and 2 for history. It starts at 0, which matches
	 * neither tab, so the first tab click always counts as a change.
	 */
	private int page;
	private HomeActivity homeActivity;
	@Bind(R.id.my_fragment_change_my_courses)
	RelativeLayout myCourseRl;
	@Bind(R.id.my_fragment_change_my_courses_view)
	View courseView;
	@Bind(R.id.my_fragment_change_history)
	RelativeLayout historyRl;
	@Bind(R.id.my_fragment_change_history_view)
	View historyView;

	@Bind(R.id.my_fragment_proctice_ll)
	LinearLayout practiceLl;
	@Bind(R.id.my_fragment_proctice_tv)
	TextView praticeTv;
	@Bind(R.id.my_fragment_proctice_img)
	ImageView practiceImg;
	@Bind(R.id.my_fragment_collect_ll)
	LinearLayout collectLl;
	@Bind(R.id.my_fragment_collect_tv)
	TextView collectTv;
	@Bind(R.id.my_fragment_proctice_collect_img)
	ImageView collectImg;
	@Bind(R.id.my_fragment_mistake_ll)
	LinearLayout mistakeLl;
	@Bind(R.id.my_fragment_mistake_tv)
	TextView mistakeTv;
	@Bind(R.id.my_fragment_mistake_img)
	ImageView mistakeImg;
	@Bind(R.id.my_fragment_down_ll)
	LinearLayout downLl;
	@Bind(R.id.my_fragment_down_tv)
	TextView downTv;
	@Bind(R.id.my_fragment_down_img)
	ImageView downImg;

	private int categoryId;// 行业ID，
	/**
	 * All three flags stay false until a successful reply arrives, so tapping a tile before then
	 * shows its "no ..." toast.
	 */
	private boolean hasPraOrExam = false;// 是否有考试或者是练习
	private boolean hasCollect = false;// 是否有收藏
	private boolean hasMistake = false;// 是否有错题

	@Bind(R.id.my_fragment_time_tv)
	TextView timeTv;
	@Bind(R.id.my_fragment_time_ll1)
	LinearLayout hasTimeLl;
	@Bind(R.id.my_fragment_time_ll2)
	LinearLayout noTimeLl;
	/**
	 * Holds the days left from the last reply. A negative value makes setView show the no-time row
	 * in place of the countdown row.
	 */
	private int day = 0;

	/**
	 * initData refreshes the child fragments only when this equals 2. onResume resets it to 1
	 * before calling initData.
	 */
	public int count = 1;

	private MyFragmentMyCourse myFragmentMyCourse;
	private MyFragmentHistory myFragmentHistory;
	/**
	 * Each flag is set the first time its tab is shown. initData checks them before calling into a
	 * child.
	 */
	public boolean myCOurseIsBuild = false;
	public boolean myHistotyIdBuild = false;
	private FragmentManager fragmentManager;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if this fragment is attached to any other activity.
		// onCreateView relies on homeActivity.
		homeActivity = (HomeActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The lookups use the same tags that setSelectItem adds children under. After the activity
		// is recreated, the existing children are therefore reused rather than added a second
		// time.
		fragmentManager = getActivity().getFragmentManager();
		myFragmentMyCourse = (MyFragmentMyCourse) fragmentManager.findFragmentByTag("MyFragmentMyCourse");
		myFragmentHistory = (MyFragmentHistory) fragmentManager.findFragmentByTag("MyFragmentHistory");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with a null root, so its root element's layout params are not
		// resolved against container.
		View viewRoot = inflater.inflate(R.layout.my_fragment_change_layout,
				null);
		ButterKnife.bind(this, viewRoot);
		homeActivity.myIsBuild = true;

		// Only the four tiles get the touch listener. The two tabs show no pressed colouring.
		practiceLl.setOnTouchListener(this);
		collectLl.setOnTouchListener(this);
		mistakeLl.setOnTouchListener(this);
		downLl.setOnTouchListener(this);

		String examData = (String) sharedPreferencesUtil.getData(
				"ExamCountdown", "");

		return viewRoot;
	}

	@OnClick({ R.id.my_fragment_change_my_courses,
			R.id.my_fragment_change_history, R.id.my_fragment_proctice_ll,
			R.id.my_fragment_collect_ll, R.id.my_fragment_mistake_ll,
			R.id.my_fragment_down_ll })
	public void btnClick(View v) {

		// A tab case rebuilds only on a real change, so tapping the active tab does nothing. A
		// tile case opens its activity only when its flag from the last reply is true, except
		// download, which always opens.
		switch (v.getId()) {
		case R.id.my_fragment_change_my_courses:
			if (page != 1) {
				page = 1;
				intiView();
			}
			break;
		case R.id.my_fragment_change_history:
			if (page != 2) {
				page = 2;
				intiView();
			}
			break;
		case R.id.my_fragment_proctice_ll:
			if (hasPraOrExam) {
				Intent intent = new Intent(getActivity(),
						SubjectActivity.class);
				// categoryId is read in initData, so it holds the industry stored for the current
				// user at the last resume.
				intent.putExtra("category", categoryId);// 科目id
				startActivity(intent);

			} else {
				Toast.makeText(
						getActivity(),
						getActivity().getResources().getString(
								R.string.no_practice), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.my_fragment_collect_ll:
			if (hasCollect) {
				Intent intent = new Intent(getActivity(), CollectActivity.class);
				startActivity(intent);
			} else {
				Toast.makeText(getActivity(),
						getActivity().getResources().getString(R.string.no_collect), Toast.LENGTH_SHORT)
						.show();

			}
			break;
		case R.id.my_fragment_mistake_ll:
			if (hasMistake) {
				Intent intent = new Intent(getActivity(),
						MistakeActivity.class);
				intent.putExtra("category", categoryId);// 科目id
				startActivity(intent);
			} else {
				Toast.makeText(getActivity(),
						getActivity().getResources().getString(R.string.no_mistake), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.my_fragment_down_ll:
			Intent intent = new Intent(getActivity(), DownloadActivity.class);
			startActivity(intent);
			break;
		}

	}

	/**
	 * Page 1 shows child 0 and the course indicator, and page 2 shows child 1 and the history
	 * indicator. Any other page value leaves both untouched.
	 */
	private void intiView() {
		switch (page) {
		case 1:
			setSelectItem(0);
			setViewGone(courseView, historyView);

			break;
		case 2:
			setSelectItem(1);
			setViewGone(historyView, courseView);
			break;
		}
	}

	/**
	 * 选择栏目
	 */
	private void setSelectItem(int i) {
 // Existing children are hidden first in the same transaction, so after commit only the selected
 // one is visible in the container.
 FragmentTransaction transaction =
		 fragmentManager.beginTransaction();
		 // 先隐藏所有的Fragment
		 hideFragments(transaction);

		switch (i) {
		case 0:
			// Children are created once and then reused. hasPraOrExam is copied at creation, and
			// later replies update it in getData.
			if (myFragmentMyCourse == null) {
				myFragmentMyCourse = new MyFragmentMyCourse();
				myFragmentMyCourse.hasPraOrExam = hasPraOrExam;
				transaction.add(R.id.my_fragment_change_fragmentlayout,
						myFragmentMyCourse, "MyFragmentMyCourse");
			} else {
				transaction.show(myFragmentMyCourse);
			}
			myCOurseIsBuild = true;
			break;
		case 1:
			if (myFragmentHistory == null) {
				myFragmentHistory = new MyFragmentHistory();
				transaction.add(R.id.my_fragment_change_fragmentlayout,
						myFragmentHistory, "MyFragmentHistory");
			} else {
				transaction.show(myFragmentHistory);
			}
			myHistotyIdBuild = true;
			break;
		}

		 // commitAllowingStateLoss lets this run even after the activity has saved its state, but
		 // the change is lost if the activity is later restored from that state.
		 transaction.commitAllowingStateLoss();
	}

	/**
	 * 隐藏fragment
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (myFragmentMyCourse != null) {
			transaction.hide(myFragmentMyCourse);
		}
		if (myFragmentHistory != null) {
			transaction.hide(myFragmentHistory);
		}
	}

	/**
	 * 显示一个 隐藏一个
	 */
	private void setViewGone(View viewShow, View view2) {
		viewShow.setVisibility(View.VISIBLE);
		view2.setVisibility(View.GONE);
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume returns to the course tab and requests the data again.
		page = 1;
		intiView();
		count = 1;
		initData();
	}

	public void initData() {
		CategpryModel categpryModel = new CategpryModel();
		// Creates the preferences helper here when it is still null, using the application
		// context.
		if (sharedPreferencesUtil == null) {
			sharedPreferencesUtil = new SharedPreferencesUtil(getActivity()
					.getApplicationContext());
		}
		// Values are keyed by user id. For example, user 42 reads "42IndustryId" and
		// "42mechanime_id", and a missing entry gives industry 1 and institution 0. The industry
		// goes through toString and parseInt, so it parses whether it was stored as a number or as
		// text.
		int userId = (int) sharedPreferencesUtil.getData("userId", 0);
		categoryId = Integer.parseInt(sharedPreferencesUtil.getData(
				userId + "IndustryId", 1).toString());
		int mechanime_id = (int) sharedPreferencesUtil.getData(userId
				+ "mechanime_id", 0);
		categpryModel.setTrainingInstitutionId(mechanime_id);
		categpryModel.setUserId(userId);
		categpryModel.setCategoryId(categoryId);
		setHttpParams(categpryModel);
		uihelp.buildProgressDialog("加载中...");
		// The trailing 1 is the message flag that requestJsonOnSucceed switches on when the reply
		// arrives.
		webHttpconnection.jsonPostValueRemoveCache(
				"http://accapi.learning.example/api/course/GetMyCourseMsg", httpParams, 1);

		// Children are refreshed only when count was set to 2 from outside before this call. A
		// call from onResume always has count 1 and skips this block.
		if (count == 2) {

			// The build flags guard these calls, because a child exists only after its tab has
			// been selected once.
			if (myCOurseIsBuild) {
				myFragmentMyCourse.intiData();
			}
			if (myHistotyIdBuild) {
				myFragmentHistory.intiView();
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.my_fragment_proctice_ll:
			setTextColor(event, praticeTv, practiceImg);
			break;
		case R.id.my_fragment_collect_ll:
			setTextColor(event, collectTv, collectImg);
			break;
		case R.id.my_fragment_mistake_ll:
			setTextColor(event, mistakeTv, mistakeImg);
			break;
		case R.id.my_fragment_down_ll:
			setTextColor(event, downTv, downImg);

			break;

		}

		// Returning false leaves the event unconsumed, so the tile's click listener still fires.
		return false;
	}

	private void setTextColor(MotionEvent event, TextView tv, ImageView img) {
		// Pressing sets the top_back colour and the selected state on the icon. Lifting restores
		// white and clears the selected state, and other actions such as moves change nothing.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			tv.setTextColor(getActivity().getResources().getColor(
					R.color.top_back));
			img.setSelected(true);
			break;
		case MotionEvent.ACTION_UP:
			tv.setTextColor(getActivity().getResources().getColor(
					R.color.white));
			img.setSelected(false);

			break;
		}
	}

	@Override
	public void requestJsonOnSucceed(String json, int msgFlag) {

		super.requestJsonOnSucceed(json, msgFlag);
		Log.i("myFragment", "json:" + json);
		switch (msgFlag) {
		case 1:
			// The raw reply is stored under ExamCountdown before parsing.
			sharedPreferencesUtil.saveData("ExamCountdown", json);
			setJsonData(json);
			break;
		}
	}

	private void setJsonData(String json) {
		// An empty reply is skipped. A reply whose msg flag is false leaves the day count and all
		// three flags at their previous values.
		if (!json.isEmpty()) {
			MyFragmentCourseModel dCourseModel = (MyFragmentCourseModel) getTByJsonString(json,
					MyFragmentCourseModel.class);
			if (dCourseModel.isMsg()) {
				MyFragmentCourseInfoModel infoModel = dCourseModel.getInfo();
				getData(infoModel);
			}
		}
	}

	private void getData(MyFragmentCourseInfoModel infoModel) {
		day = infoModel.getLeftDay();
		hasPraOrExam = infoModel.isIsHasPracticeOrExam();
		if (myFragmentMyCourse != null) {
			myFragmentMyCourse.hasPraOrExam = hasPraOrExam;
		}
		hasCollect = infoModel.isIsHasCollect();
		hasMistake = infoModel.isIsHasMistake();

		// The views are updated after every field is assigned, so setView reads the new day value.
		setView();
	}

	private void setView() {
		timeTv.setText(day + "");
		// Zero still counts as time left. Day 0 shows the countdown row with "0", while day -1
		// shows the no-time row.
		if (day < 0) {
			setViewShow(View.GONE, View.VISIBLE);
		} else {
			setViewShow(View.VISIBLE, View.GONE);
		}

	}

	/**
	 * i goes to the countdown row and j to the no-time row. setView always passes one VISIBLE and
	 * one GONE.
	 */
	private void setViewShow(int i, int j) {
		hasTimeLl.setVisibility(i);
		noTimeLl.setVisibility(j);
	}
}
