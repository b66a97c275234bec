/*
 * Login screen. setRootView binds the views, hides the status bar, finishes any MainActivity still
 * open, auto-advances from the phone field, hides the keyboard on outside taps and stops
 * unfinished downloads. The login button validates input, shows a progress dialog and hands phone
 * and password to LoginUtil with this activity as its LoginInterface. The loginSucceed or
 * loginError callback closes the dialog, and success routes either to SchoolActivity for a result
 * or straight to MainActivity. The visitor button skips the server and enters tourist mode.
 */
package com.velmemex.educationapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.download.DownloadInfo;
import com.velmemex.educationapp.download.DownloadManager;
import com.velmemex.educationapp.download.DownloadService;
import com.velmemex.educationapp.mInterface.LoginInterface;
import com.velmemex.educationapp.utils.LoginUtil;
import com.velmemex.educationapp.utils.PhoneCheckUtil;
import com.velmemex.educationapp.utils.SaveUserInfoUtils;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.KJActivityStack;

public class LoginActivity extends BaseLoginActivity implements LoginInterface {
    @BindView(R.id.activity_login_phone_edt)
    EditText phoneEdt;
    @BindView(R.id.activity_login_pwd_edt)
    EditText pwdEdt;
    @BindView(R.id.login_btn)
    Button loginBtn;

    /**
     * Captured by checkLoginInfo on each attempt and then passed to toLogin, so they always hold
     * the last submitted values.
     */
    private String phone;
    private String pwd;
    public static final String TAG = "LoginActivity";
    /**
     * Created lazily on the first attempt that passes validation and reused afterwards.
     */
    private LoginUtil mLoginUtil;
    /**
     * SchoolActivity is started with REQUEST_CODE and must return RESPONSE_CODE for navigation to
     * continue; any other result leaves the user on this screen.
     */
    public static final int REQUEST_CODE = 1001;
    public static final int RESPONSE_CODE = 1002;
    @BindView(R.id.login_forget_tv)
    TextView forgetTv;
    @BindView(R.id.visitor_btn)
    Button visitorBtn;

    /**
     * Reused across calls and cleared each time, holding the downloads found unfinished when the
     * screen opened.
     */
    private List<DownloadInfo> downloadingInfos;
    private static final String MTA_NAME = "LoginActivity";


    @Override
    public void setRootView() {
        // Order matters: ButterKnife.bind needs the content view set, and initEditText uses the
        // bound phoneEdt and pwdEdt.
        super.setRootView();
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_HIDE);
        stopMainActivity();
        initEditText();
        setTouchListener(this);
        stopAllDownLoad();
    }

    private void stopMainActivity() {
        // Finishes MainActivity if it is still on the activity stack, so it is not left under the
        // login screen.
        if (KJActivityStack.create().findActivity(MainActivity.class) != null) {
            KJActivityStack.create().findActivity(MainActivity.class).finish();
        }
    }

    /**
     * Collects every download not in SUCCESS state and stops them in one call; a DbException is
     * only printed, so the screen still opens.
     */
    private void stopAllDownLoad() {
        if (null == downloadingInfos) {
            downloadingInfos = new ArrayList<>();
        } else {
            downloadingInfos.clear();
        }
        DownloadManager downloadManager = DownloadService
                .getDownloadManager(this);
        List<DownloadInfo> allList = downloadManager.getDownloadInfoList();
        for (DownloadInfo info : allList) {
            if (info.getState() != HttpHandler.State.SUCCESS) {
                // Inserting at index 0 reverses order: unfinished A, B, C in allList become C, B,
                // A here.
                downloadingInfos.add(0, info);
            }
        }
        if (downloadingInfos.size() != 0) {
            try {
                downloadManager.stopAllDownload(downloadingInfos);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, not only the first, so stats tracking, clearEditor,
        // clearing notifications and resetting the push alias to empty all repeat each time.
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
        shareUtil.clearEditor();
        JPushInterface.clearAllNotifications(aty);
        SaveUserInfoUtils.getInstance(aty).setAlias("");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    private void initEditText() {
        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters moves focus to the password field; shorter or longer input
                // leaves focus where it is.
                if (s.length() == 11) {
                    pwdEdt.requestFocus();
                }
                // Runs after every edit, whatever the length.
                pwdEdt.setCursorVisible(true);
            }
        });

    }

    @Override
    @OnClick({R.id.login_btn, R.id.login_forget_tv, R.id.activity_login_phone_edt, R.id.activity_login_pwd_edt, R.id.visitor_btn})
    public void onClick(View view) {
        // Tapping either edit field shows its cursor; the buttons start login, password recovery
        // or tourist mode.
        switch (view.getId()) {
            case R.id.login_btn:
                checkLogin();
                break;
            case R.id.login_forget_tv:
                startNextActivity(ForgetPwdActivity.class);
                break;
            case R.id.activity_login_phone_edt:
                phoneEdt.setCursorVisible(true);
                break;
            case R.id.activity_login_pwd_edt:
                pwdEdt.setCursorVisible(true);
                break;
            case R.id.visitor_btn:
                loginToursit();
                break;
            default:
                break;
        }
    }

    /**
     * No server call is made; only the tourist name and flag are stored before moving on, and this
     * activity is not finished.
     */
    private void loginToursit() {
        ShareInfoUtils.saveUserName(shareUtil, getString(R.string.touristmode_titlename));
        ShareInfoUtils.saveIsTourist(shareUtil, true);
        startNextActivity(ChooseIndustryActivity.class);
    }

    private void checkLogin() {
        // The progress dialog opens only once validation passes; LoginUtil must then call
        // loginSucceed or loginError, or the dialog stays open.
        if (checkLoginInfo()) {
            showProDialog(getString(R.string.login_progress));
            if (null == mLoginUtil) {
                mLoginUtil = LoginUtil.getIntence(aty, shareUtil);
            }
            // Registers this activity as the listener on every attempt, before toLogin starts.
            mLoginUtil.setLoginInterface(this);
            mLoginUtil.toLogin(phone, pwd);
        }
    }

    /**
     * 检查输入是否有误
     *
     * @return
     */
    private boolean checkLoginInfo() {
        // Checks run in order and stop at the first failure with one toast: empty phone and empty
        // password shows only the no-phone message.
        boolean flag = false;
        phone = phoneEdt.getText().toString();
        pwd = pwdEdt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastorByShort(R.string.login_no_phone);
        } else if (!PhoneCheckUtil.checkMobilePhoneNumber(phone)) {
            ToastorByShort(R.string.phone_not_true);
        } else if (TextUtils.isEmpty(pwd)) {
            ToastorByShort(R.string.password_empty);
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 点击空白处隐藏键盘
     *
     * @param context
     */
    private static void setTouchListener(final Activity context) {
        // Any touch reaching the decor view hides the keyboard, using the focused view's window
        // token or, with nothing focused, the content view's.
        context.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);

                if (context.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(context.getCurrentFocus()
                            .getWindowToken(), 0);
                } else {
                    imm.hideSoftInputFromWindow(context.findViewById(android.R.id.content).getWindowToken(), 0);
                }

                // Returning false leaves the touch unconsumed, so normal handling continues.
                return false;
            }
        });
    }

    private void goNextActivity() {
        // A user with several schools and an institution id of 0 must pick one first; with an id
        // already set, say 5, it goes straight to MainActivity.
        if (ShareInfoUtils.getHasMoreSchool(shareUtil) && ShareInfoUtils.getUserInstitutionId(shareUtil) == 0) {
            Intent intent = new Intent(aty, SchoolActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            startActivity(new Intent(this, MainActivity.class));
            // Finished only on the MainActivity path; on the SchoolActivity path this screen stays
            // to receive the result.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case REQUEST_CODE:
                // Results for any other request code are ignored.
                getResult(resultCode);
                break;


            default:
                break;
        }
    }

    private void getResult(int resultCode) {
        switch (resultCode) {
            case RESPONSE_CODE:
                // goNextActivity checks again, so if the stored institution id is still 0
                // SchoolActivity opens again.
                goNextActivity();
                break;
            default:
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the whole app through the activity stack instead of just closing this screen;
        // returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KJActivityStack.create().appExit(aty);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loginSucceed() {
        // Closes the dialog opened in checkLogin before showing the toast and navigating.
        dissmissProDialog();
        ToastorByShort(getString(R.string.login_success));
        goNextActivity();
    }

    @Override
    public void loginError(String errorMsg) {
        // Closes the dialog and shows the message as given; the user stays on this screen to
        // retry.
        dissmissProDialog();
        ToastorByShort(errorMsg);
        Log.d(TAG, "loginError: " + errorMsg);
    }
}
