/*
 * Lets a signed-in user change the password. The submit click validates the three fields, then
 * posts the MD5 digests of the old and new passwords along with the user token; the reply arrives
 * in requestJsonOnSucceed under message flag 1. checkPassword fills oldPwd and newPwd, and the
 * success branch later saves newPwd, so these fields carry state from the click to the reply.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.ChangePwdEntity;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.selreza.com.cn.utils.MD5Util;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseYActivity {

	private static final String MTA_NAME = "ChangePasswordActivity";
	//    原密码
	@BindView(R.id.change_password_origin_password_edt)
	EditText originPwdEdt;
	//    新密码
	@BindView(R.id.change_password_new_password_edt)
	EditText newPwdEdt;
	//    确认密码
	@BindView(R.id.change_password_submit_password_edt)
	EditText submitPwdEdt;
	//    提交
	@BindView(R.id.change_password_submit_tv)
	TextView submitTv;

	/**
	 * Trimmed values from the last validation; newPwd is saved locally only after the server
	 * accepts the change.
	 */
	private String oldPwd, newPwd;

	@Override
	public void setRootView() {
		super.setRootView();
		setContentView(R.layout.activity_change_password);
		ButterKnife.bind(this);
		//paddingTop为状态栏的高度
		setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
	}

	@Override
	public void initData() {
		super.initData();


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
	 * 检测修改的密码是否输入正确
	 */
	private boolean checkPassword() {
		// Checks run in order, and only the first failure is shown: either field empty, either
		// shorter than 6 characters, the confirmation differs, or the new password equals the old
		// one. For example, a 5-character old password with an 8-character new one stops at the
		// length check.
		boolean can_put = false;//是否可以提交，true为可以，false为不可以
		oldPwd = originPwdEdt.getText().toString().trim();
		newPwd = newPwdEdt.getText().toString().trim();
		String submit_pwd = submitPwdEdt.getText().toString().trim();//确认密码
		if (oldPwd.isEmpty() || newPwd.isEmpty()) {
			ToastorByShort(R.string.password_can_not_empty);
		} else if (oldPwd.length() < 6 || newPwd.length() < 6) {
			ToastorByShort(R.string.idea_can_not_short);
		} else if (!submit_pwd.equals(newPwd)) {
			ToastorByShort(R.string.password_is_not_same);
		} else if (oldPwd.equals(newPwd)) {
			ToastorByShort(R.string.new_equal_old);
		} else {
			can_put = true;
		}
		return can_put;
	}

	@Override
	@OnClick(R.id.change_password_submit_tv)
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.change_password_submit_tv:
				if (checkPassword()) {
					
					showProDialog();
					setHttpParamsHead("http://api.learnhub.example/api/Setting/UpdatePassword");

					ChangePwdEntity entity = new ChangePwdEntity();
					entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
					// Both passwords are sent as MD5 digests; the plain new password stays only in
					// newPwd, to be saved on success.
					entity.setOldPassword(MD5Util.md5Str(oldPwd));
					entity.setNewPassword(MD5Util.md5Str(newPwd));
					setHttpParams(entity);
					webHttpconnection.jsonPostValueRemoveCache("http://api.learnhub.example/api/Setting/UpdatePassword", httpParams, 1);
				}
				break;
		}
	}

	/**
	 * 数据请求成功
	 *
	 * @param msgFlag
	 */
	@Override
	public void requestJsonOnSucceed(String result, int msgFlag) {
		super.requestJsonOnSucceed(result, msgFlag);
		BaseResponse resp;
		switch (msgFlag) {
			case 1:
				resp = (BaseResponse) getTByJsonString(result, BaseResponse.class);
				if(ResultCode.checkCode(resp.getResultCode(),aty)){
					// An isMsg of false is read as a wrong old password, and the screen stays open
					// for another try.
					if (resp.isMsg()) {
						ShareInfoUtils.saveUserPassword(shareUtil, newPwd);
					//    提示修改密码成功
						ToastorByShort(resp.getMessage());
						finish();
					} else {
						ToastorByShort(R.string.password_is_wrong);
					}
				}
				break;
		}
	}
}
