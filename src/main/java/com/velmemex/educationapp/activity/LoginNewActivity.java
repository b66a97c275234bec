/*
 * Runs the phone-and-password login screen: it checks the input, posts a JSON login request, and
 * on a successful reply stores the user's data in shared preferences. It then sets the push alias
 * and routes the user onward. A user whose industry is already stored goes straight to the home
 * screen; otherwise they go to a school or industry picker, opened for a result. Replies are
 * matched to requests by the integer flag passed with each post, and only flag 1 is handled here.
 * Picker screens return through `onActivityResult`, and only `RESULT_CODE` leads on to the home
 * screen.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.model.UserInfoChangeModel;
import com.velmemex.educationapp.request.LoginNewRequest;
import com.velmemex.educationapp.response.UserInfoModel;
import com.velmemex.educationapp.util.ControlKeyboardLayout;
import com.velmemex.educationapp.util.SaveUserInfo;
import com.yzx.tools.PhoneNumberTools;

import java.util.Set;

public class LoginNewActivity extends BaseTPActivity {
    @Bind(R.id.login_new_mainll)
    LinearLayout mainLl;
    @Bind(R.id.login_new_btn)
    Button loginBtn;
    @Bind(R.id.login_new_edt_phone)
    EditText phoneEdt;
    @Bind(R.id.login_new_edt_password)
    EditText passwordEdt;
    @Bind(R.id.login_new_phone_img)
    ImageView phoneImg;
    @Bind(R.id.login_new_password_img)
    ImageView passwordImg;
    @Bind(R.id.login_new_find_password)
    TextView findPasswordTv;

    private String userName;
    private String userPwd;

    /**
     * This request code is used for both the school picker and the industry picker;
     * `onActivityResult` reacts to no other code.
     */
    public static final int REQUEST_CODE = 50001;
    /**
     * This is the result a picker must return for the login screen to open the home screen and
     * close; any other result leaves the user here.
     */
    public static final int RESULT_CODE = 50002;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);
        // Keeps the soft keyboard closed when the screen opens, even though a text field may take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ControlKeyboardLayout.controlKeyboardLayout(mainLl, loginBtn);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Each field swaps its icon between a focused variant (the `_back` drawable) and a plain
        // one, so the icon shows which field is active.
        phoneEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneImg.setBackgroundDrawable(ContextCompat.getDrawable(aty, R.drawable.icon_login_username_back));
                } else {
                    phoneImg.setBackgroundDrawable(ContextCompat.getDrawable(aty, R.drawable.icon_login_username));
                }
            }
        });
        passwordEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordImg.setBackgroundDrawable(ContextCompat.getDrawable(aty, R.drawable.icon_login_passwd_back));
                } else {
                    passwordImg.setBackgroundDrawable(ContextCompat.getDrawable(aty, R.drawable.icon_login_passwd));
                }
            }
        });
    }

    @OnClick({R.id.login_new_btn, R.id.login_new_find_password})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.login_new_btn:
                // Clearing focus fires both focus listeners with `false`, which resets the icons
                // before the keyboard is hidden and the input is checked.
                phoneEdt.clearFocus();
                passwordEdt.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(phoneEdt.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(passwordEdt.getWindowToken(), 0);
                // `checkUserInfo` also fills `userName` and `userPwd` from the fields, so it must
                // run before the request below reads them.
                if (checkUserInfo()) {
                    uihelp.buildProgressDialog("正在登录,请稍等...");
                    LoginNewRequest loginRequest = new LoginNewRequest();
                    loginRequest.setPhone(userName);
                    loginRequest.setPassword(userPwd);
                    httpParams.putJsonParams(getJsonStringByObject(loginRequest));
                    // Flag 1 makes the reply arrive in the `case 1` branch of
                    // `requestJsonOnSucceed`.
                    webHttpconnection.jsonPostValueRemoveCache("http://api.learning.example/api/account/Login", httpParams, 1);
                }
                break;
            case R.id.login_new_find_password:
                startNextActivity(FindPasswordActivity.class);
                break;
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int MsgFlag) {
        super.requestJsonOnSucceed(json, MsgFlag);
        switch (MsgFlag) {
            case 1:
                UserInfoModel model = (UserInfoModel) getTByJsonString(json.toString(), UserInfoModel.class);
                // `isMsg()` is the server's success flag; on failure only the server's message is
                // shown and nothing is stored.
                if (model.isMsg()) {
                    saveUserMessage(json, model);
                } else {
                    ToastorByShort(model.getMessage());
                }
                break;
        }
    }

    /**
     * Persists the login result and then moves on. The stored password is `userPwd` as read at
     * click time, not a value returned by the server.
     */
    private void saveUserMessage(String json, UserInfoModel model) {
        UserInfoChangeModel userInfo = model.getInfo();
        SaveUserInfo.saveInfo(userInfo);
        sharedPreferencesUtil.saveData("rememberPwd", true);
        sharedPreferencesUtil.saveData("account",
                userInfo.getPhone());
        sharedPreferencesUtil.saveData("password", userPwd);
        sharedPreferencesUtil.saveData("UserInfo", json);
        sharedPreferencesUtil.saveData("userId", userInfo.getUserId());
        sharedPreferencesUtil.saveData("User_Sex",
                userInfo.getSex());
        sharedPreferencesUtil.saveData("User_Age",
                userInfo.getAge());
        // The key is the stored user ID as text, so user 42 gets the key `"42"`. `toNextActivity`
        // reads this same key to choose between the school and industry screens.
        sharedPreferencesUtil.saveData(sharedPreferencesUtil.getData("userId", 0).toString(), userInfo.isIsHasManyTrainingInstitution());
        toNextActivity();
    }

    //跳转
    private void toNextActivity() {
        // The push alias is the stored user ID as text, or `"0"` if none has been saved.
        String tag = (sharedPreferencesUtil.getData("userId", 0)) + "";
        JPushInterface.setAlias(aty, tag, new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
                Log.i("tag", "success");
            }
        });
        // The key joins the user ID with `IndustryId`, for example `"42IndustryId"`. A nonzero
        // value means an industry was already chosen, so the user skips the pickers and goes home.
        if (Integer.parseInt(sharedPreferencesUtil.getData((sharedPreferencesUtil.getData("userId", 0)) + "IndustryId", 0).toString()) != 0) {
            goToHomeActivity();
        } else {
            // `true` means the user belongs to many training institutions and must pick a school;
            // otherwise they pick an industry. Both screens are opened for a result with the same
            // request code.
            if ((boolean) sharedPreferencesUtil.getData(sharedPreferencesUtil.getData("userId", 0).toString(), false)) {
                Intent intent = new Intent(this, SchoolActivity.class);

                startActivityForResult(intent, REQUEST_CODE);
            } else {
                Intent intent = new Intent(this, ChooseIndustryActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }

    /**
     * Checks run in order: empty phone, then phone format, then empty password. The first failure
     * shows its toast and returns `false`, so only one message appears per tap.
     */
    private boolean checkUserInfo() {
        userName = phoneEdt.getText().toString();
        userPwd = passwordEdt.getText().toString();
        if (userName.isEmpty()) {
            ToastorByShort(R.string.login_no_phone);
        } else if (!PhoneNumberTools.checkMobilePhoneNumber(userName)) {
            ToastorByShort(R.string.phone_not_true);
        } else if (userPwd.isEmpty()) {
            ToastorByShort(R.string.login_no_password);
        } else {
            return true;
        }
        return false;
    }

    /**
     * 跳转界面回调方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are passed to the superclass only.
        switch (requestCode) {
            case REQUEST_CODE:
                goNext(resultCode);
                break;
        }
    }

    //根据返回码结束当前Activity
    private void goNext(int resultCode) {
        switch (resultCode) {
            case RESULT_CODE:
                goToHomeActivity();
                break;
        }
    }

    //跳转到主页面
    private void goToHomeActivity() {
        // The `hasLogin` extra of 1 goes to the home screen, and `finish()` removes the login
        // screen so Back does not return to it.
        Intent intent = new Intent(aty, HomeActivity.class);
        intent.putExtra("hasLogin", 1);
        startActivity(intent);
        finish();
    }
}
