/*
 * Shows a full-screen sign-in popup holding a calendar, a sign button, and bubble and flower
 * animations. showPhotoWindow inflates and shows the popup, then initView looks up its views, so
 * the other methods need showPhotoWindow to have run first. Pressing the sign button only calls
 * the SignListener. The caller reports success through signSuccess, which disables the button,
 * plays the animations, records today and closes the popup five seconds later through mHandler.
 */
package com.velmemex.educationapp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.utils.SignDateUtil;

import org.selreza.com.cn.utils.SharedPreferencesUtil;

public class ShowSignPop implements View.OnClickListener {

	private LinearLayout closeLl;
	private Button signBtn;
	private Context mContext = null;
	private Activity mActivity = null;
	private View mPw = null;
	private PopupWindow popupWindow;
	private MyCalendarView mMyCalendarView;
	private RelativeLayout animLayout;
	private RelativeLayout mainLayout;
	private SignListener mSignListener;
	private BubbleView mBubbleView;
	private SignDateUtil mSignDateUtil;
	private FlowerAnimation mFlowerAnimation;
	private SharedPreferencesUtil spUtil;

	public ShowSignPop(Context context, View pw) {
		mContext = context;
		mPw = pw;
		// The context must be an Activity, or this cast throws.
		mActivity = (Activity) mContext;
	}
	public void showPhotoWindow() {

		View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_sign, null);
		popupWindow = new PopupWindow(popView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		// With a background set, touches outside the popup's content can dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);

		popupWindow.showAtLocation(mPw, Gravity.FILL, 0, 0);
		// Any touch that reaches the root dismisses the popup. initView gives mainLayout a null
		// click listener, which still makes it clickable, so touches on the main panel are
		// consumed there and only touches around it close the popup.
		popView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				return false;
			}
		});
		initView(popView);
	}

	public void initView(View popView) {
		closeLl = (LinearLayout) popView.findViewById(R.id.pop_sign_close_ll);
		signBtn = (Button) popView.findViewById(R.id.pop_sign_sign_btn);
        mMyCalendarView= (MyCalendarView)popView.findViewById(R.id.pop_sign_calendar);
        animLayout=(RelativeLayout) popView.findViewById(R.id.pop_sign_flower_rl);
        mainLayout=(RelativeLayout) popView.findViewById(R.id.pop_sign_main_rl);

		mBubbleView=(BubbleView) popView.findViewById(R.id.bubbleView);
        mBubbleView.setDefaultDrawableList();

        mFlowerAnimation=new FlowerAnimation(mContext);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mFlowerAnimation.setLayoutParams(params);
        animLayout.addView(mFlowerAnimation);
		closeLl.setOnClickListener(this);
		signBtn.setOnClickListener(this);
		mainLayout.setOnClickListener(null);
		mSignDateUtil=new SignDateUtil(mContext,false);

		// If the stored flag shows the user has already signed in, the button starts in its
		// disabled state.
		spUtil=new SharedPreferencesUtil(mActivity);
		if (ShareInfoUtils.getHasSignIn(spUtil)){
			hasSign();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.pop_sign_close_ll:
				canclePop();
				break;
			case R.id.pop_sign_sign_btn:
				// mSignListener must be set before the button is pressed; the listener decides
				// whether signing worked and then calls signSuccess.
				mSignListener.onSign();
				break;
			default:
				break;
		}
	}
	public void canclePop() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
	public interface SignListener{
		void onSign();
	}
	public void setSignListener(SignListener signListener) {
		this.mSignListener = signListener;
	}
	
	public void canclePop(long delayTime) {
		// Message 1 is the only one handleMessage acts on; it runs canclePop after delayTime
		// milliseconds on the thread that created this object.
		mHandler.sendEmptyMessageDelayed(1, delayTime);
	}
	
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				canclePop();
				break;
			default:
				break;
			}
		}
	};
	public void signSuccess(){
		hasSign();
		mBubbleView.startAnimation(mBubbleView.getWidth(),mBubbleView.getHeight(),1);
        mFlowerAnimation.startAnimation();
		// Today is recorded before the calendar is invalidated, so the redraw, which builds a new
		// SignDateUtil, comes after the record is added.
		mSignDateUtil.addToday();
		mMyCalendarView.updateCalendarView();
		// Gives the animations five seconds to play before the popup closes.
		canclePop(5000);
	}
	public void hasSign(){
		// Switches the button to its used background and text, and stops further clicks.
		signBtn.setBackgroundResource(R.drawable.sign_bg_unclick);
		signBtn.setText(mContext.getResources().getText(R.string.sign_signed));
		signBtn.setClickable(false);
	}
}
