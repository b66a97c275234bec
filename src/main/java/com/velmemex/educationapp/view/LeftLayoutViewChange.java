/*
 * Builds a signed-in side-menu panel that inflates its layout into itself and lets Butter Knife
 * fill its view fields and wire nine children to btnClick. btnClick turns each click into a screen
 * change, gates school switching on a flag kept in shared preferences, and sends sign-out through
 * a confirmation dialog. Confirming sign-out runs outLogin, which finishes the home screen, resets
 * the session fields in SysConfig, stores rememberPwd as false, then setOut opens the login screen
 * and finishes the host activity. The public setters update the header, the two badges and the
 * school lock icon, and they depend on the inflating constructor having run.
 */
package com.velmemex.educationapp.View;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.HomeActivity;
import com.velmemex.educationapp.activity.LoginNewActivity;
import com.velmemex.educationapp.activity.MessageActivity;
import com.velmemex.educationapp.activity.OrderActivity;
import com.velmemex.educationapp.activity.SchoolActivity;
import com.velmemex.educationapp.activity.SetUpActivity;
import com.velmemex.educationapp.activity.ShoppingCarActivity;
import com.velmemex.educationapp.activity.USerLoginInfoActivity;
import com.velmemex.educationapp.util.SysConfig;

import org.kymjs.kjframe.widget.RoundImageView;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

/**
 * Fields are package-private rather than private because the generated binder assigns them
 * directly.
 */
public class LeftLayoutViewChange extends LinearLayout{
	@Bind(R.id.left_layout_change_user_img)
	RoundImageView userImg;

	@Bind(R.id.left_layout_change_userName_tv)
	TextView userNameTv;

	@Bind(R.id.left_layout_change_userSex_img)
	ImageView userSexImg;

	@Bind(R.id.left_layout_change_goout_ll)
	LinearLayout outLl;
	
	@Bind(R.id.left_layout_change_switch_school_ll)
	RelativeLayout switchSchoolLl;
	
	@Bind(R.id.left_layout_change_info_ll)
	RelativeLayout infoLl;
	
	@Bind(R.id.left_layout_change_shoppingcar_ll)
	LinearLayout shoppingCarLl;
	
	@Bind(R.id.left_layout_change_order_ll)
	LinearLayout orderLl;
	
	@Bind(R.id.left_layout_change_fenxiao_ll)
	RelativeLayout fenxiaoLl;
	
	@Bind(R.id.left_layout_change_set_ll)
	LinearLayout setLl;
	@Bind(R.id.left_layout_shoppingcar_num)
	TextView shoppingNumTv;
	@Bind(R.id.left_layout_message_tv)
	TextView messageNumTv;
	@Bind(R.id.left_layout_change_switch_school_lock)
	ImageView switchLock;
	@Bind(R.id.left_layout_change_fenxiao_lock)
	ImageView fenxiaoLock;
	
	 /**
	  * Used for navigation, drawables, the dialog and preferences; setOut casts it to Activity, so
	  * it has to be one.
	  */
	 private Context mContext;
	/**
	 * Inflation has to come before ButterKnife.bind, because binding looks up the children inside
	 * this view.
	 */
	public LeftLayoutViewChange(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.left_layout_change, this, true);
		ButterKnife.bind(this);
	}
	
	/**
	 * Neither inflates nor binds, so every bound field stays null and any setter or click path
	 * here would throw.
	 */
	public LeftLayoutViewChange(Context context) {
		super(context);
        mContext = context;
	}
	
	/**
	 * Handles the nine ids the binder wires; a click on the fenxiao row arrives here but matches
	 * no case.
	 */
	@OnClick({ R.id.left_layout_change_user_img, R.id.left_layout_change_userName_tv,
		R.id.left_layout_change_goout_ll,R.id.left_layout_change_switch_school_ll,R.id.left_layout_change_info_ll,
		R.id.left_layout_change_shoppingcar_ll,R.id.left_layout_change_order_ll,R.id.left_layout_change_fenxiao_ll,
		R.id.left_layout_change_set_ll})
	public void  btnClick(View v){
		switch (v.getId()) {
		// Avatar and name fall through to the same case, so both open the user info screen.
		case R.id.left_layout_change_user_img:
		case R.id.left_layout_change_userName_tv:
			Intent inInfoIntent=new Intent(mContext, USerLoginInfoActivity.class);
			mContext.startActivity(inInfoIntent);
			break;
		case R.id.left_layout_change_switch_school_ll:
			// switching school is allowed only when the flag stored under the user's id is set
			SharedPreferencesUtil spUtil=new SharedPreferencesUtil(mContext);
			// The stored userId becomes the key for the flag, for example userId 42 reads the
			// boolean under "42" and a missing userId reads key "0"; a missing flag gives false,
			// and then nothing opens.
			boolean isCanSwitch=(Boolean) spUtil.getData(spUtil.getData("userId", 0).toString(), false);
			if(isCanSwitch){
				mContext.startActivity(new Intent(mContext,SchoolActivity.class));
			}
			break;
		case R.id.left_layout_change_info_ll:
			Intent messageIntent=new Intent(mContext, MessageActivity.class);
			mContext.startActivity(messageIntent);
			break;
		case R.id.left_layout_change_shoppingcar_ll:
			Intent shoppingCarIntent=new Intent(mContext, ShoppingCarActivity.class);
			mContext.startActivity(shoppingCarIntent);
			break;
		case R.id.left_layout_change_order_ll:
			Intent orderIntent=new Intent(mContext, OrderActivity.class);
			mContext.startActivity(orderIntent);
			break;
		case R.id.left_layout_change_set_ll:
			Intent setIntent=new Intent(mContext, SetUpActivity.class);
			mContext.startActivity(setIntent);
			break;
		// Sign-out waits for the dialog; the session is only cleared if the user confirms.
		case R.id.left_layout_change_goout_ll:
			showAleDialog();
			break;
		}
	}
	
	public void setUserName(String userName){
		userNameTv.setText(userName);
	}
	
	public RoundImageView getUserImg(){
		return userImg;
	}

	/**
	 * 0 shows the male icon, 1 shows the female icon, and any other value, such as 2 or -1, hides
	 * the icon.
	 */
	public void setUserSex(int sex) {
		switch (sex) {
		case 0:
			userSexImg.setVisibility(VISIBLE);
			userSexImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_male));
			break;
		case 1:
			userSexImg.setVisibility(VISIBLE);
			userSexImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_female));
			break;
		default:
			userSexImg.setVisibility(GONE);
			break;
		}
	}
	
	/**
	 * Positive counts are capped for display, so 150 shows "99" and 7 shows "7"; zero or negative
	 * hides the badge.
	 */
	public void setMessageNum(int messageNum){
		if(messageNum>0){
			messageNumTv.setVisibility(VISIBLE);
			messageNumTv.setText(String.valueOf(messageNum>99?99:messageNum));
		}else{
			messageNumTv.setVisibility(GONE);
		}
	}
	
	/**
	 * Follows the same rule as the message badge: a cap of 99 for display, hidden when the count
	 * is not positive.
	 */
	public void setShoppingNum(int shoppingNum){
		if(shoppingNum>0){
			shoppingNumTv.setVisibility(VISIBLE);
			shoppingNumTv.setText(String.valueOf(shoppingNum>99?99:shoppingNum));
		}else{
			shoppingNumTv.setVisibility(GONE);
		}
	}
	
	/**
	 * A bound account (true) hides the lock icon; false shows it.
	 */
	public void setLock(boolean isBind)
	{
		switchLock.setVisibility(isBind?GONE:VISIBLE);
	}
	
	/**
	 * The positive button closes the dialog and then signs out; the negative button only closes
	 * it.
	 */
	private void showAleDialog() {
		AlertDialog dialog=new AlertDialog.Builder(mContext).setTitle("确定要退出登录吗")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						outLogin();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).create();
		dialog.show();
	}

	/**
	 * Order matters: the home screen is finished first, then the static session values are reset
	 * to empty or zero, then the remember flag is stored before leaving the screen.
	 */
	private void outLogin(){
		// Requires HomeActivity.instance to be set; a null there throws before any session field
		// is cleared.
		HomeActivity.instance.finish();
		SysConfig.ISLOGIN = false;
		SysConfig.USERNAME = "";
		SysConfig.USERAGE = 0;
		SysConfig.USERID = 0;
		SysConfig.USERCODE = "";
		SysConfig.PERSONID = 0;
		SysConfig.REALNAME = "";
		SysConfig.SEX = 0;
		SysConfig.PHONE = "";
		SysConfig.TOUXIANG_URL = "";
		SharedPreferencesUtil spUtil=new SharedPreferencesUtil(mContext);
		spUtil.saveData("rememberPwd", false);
		setOut();
	}
	
	/**
	 * Disables the sign-out row so a repeat tap cannot open a second login screen; it then starts
	 * the login screen before finishing the host activity.
	 */
	private void setOut(){
		outLl.setEnabled(false);
		Intent intent=new Intent(mContext, LoginNewActivity.class);
		mContext.startActivity(intent);
		((Activity) mContext).finish();
	}
}
