/*
 * Edits either the user's nickname or real name, chosen by the SettingType intent extra. initData
 * picks the label, the request type code and the stored current value. The title bar's right
 * button validates the input with checkrealName and posts it with the token, and setJson stores
 * the accepted name locally and closes the screen. A clear button empties the field and is shown
 * only while the field holds text.
 */
package com.velmemex.educationapp.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.UserInfoEntity;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.TitleView;

/**
 * 修改姓名界面
 */

public class UpdateNameActivity extends BaseYActivity {
    @BindView(R.id.update_name_title_view)
    TitleView titleView;
    @BindView(R.id.update_name_edt)
    EditText nameEdt;
    @BindView(R.id.activity_update_name_close_img)
    ImageView closeImg;
    private static final String MTA_NAME = "UpdateNameActivity";
    /**
     * 0 selects the nickname; any other value selects the real name.
     */
    private int nameType;
    private String nameFlag;
    private String requestFlag;
    /**
     * Set by checkrealName just before sending and reused by setJson, so the value saved locally
     * is the one submitted even if the field changes in the meantime.
     */
    private String nameStr;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_update_name);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW,R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra defaults to 0, so the screen edits the nickname unless the caller asks
        // otherwise.
        nameType = getIntent().getIntExtra("SettingType",0);
        if (nameType == 0){
            nameFlag = getString(R.string.nickname);
            // Type code sent to the server: "7" goes with the nickname and "2" with the real name.
            requestFlag = "7";
            nameEdt.setText(ShareInfoUtils.getUserName(shareUtil));
        }else {
            nameFlag = getString(R.string.realname);
            requestFlag = "2";
            nameEdt.setText(ShareInfoUtils.getUserRealName(shareUtil));
        }
        nameEdt.setHint(getString(R.string.please_checkin)+nameFlag);
        titleView.setTitleTv(getString(R.string.change)+nameFlag);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setEditTextChangeLinister();
        titleView.setRightTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless validation passes, and checkrealName has already stored
                // nameStr for the request built below.
                if (checkrealName()) {
                    showProDialog();
                    setHttpParamsHead("http://api.example/api/Setting/UpdateUserInfo");
                    UserInfoEntity entity = new UserInfoEntity();
                    entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
                    entity.setType(requestFlag);
                    entity.setContent(nameStr);
                    setHttpParams(entity);
                    webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/Setting/UpdateUserInfo", httpParams, 1);
                }
            }
        });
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

    private void setEditTextChangeLinister() {
        nameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Visibility depends on the trimmed text, so a field holding only spaces hides the
                // clear button.
                if (nameEdt.getText().toString().trim().equals("")) {
                    closeImg.setVisibility(View.GONE);
                } else {
                    closeImg.setVisibility(View.VISIBLE);
                }
                ((View) closeImg.getParent()).setVisibility(closeImg.getVisibility());
            }
        });
    }

    private boolean checkrealName() {
        boolean result = false;
        nameStr = nameEdt.getText().toString().trim();
        // Compares against the same stored value that initData put in the field, so submitting it
        // unchanged is rejected.
        String currentName = nameType == 0 ? ShareInfoUtils.getUserName(shareUtil) : ShareInfoUtils.getUserRealName(shareUtil);
        // Checks run in order, and each failure shows its own toast. For example, "a" fails at
        // length 1, a nine-character name fails the maximum of 8, and a 2–8 character name equal
        // to the current one is refused.
        if (nameStr.isEmpty()) {
            ToastorByShort(nameFlag+getString(R.string.can_not_empty));
        }  else if (nameStr.length() <2) {
            ToastorByShort(nameFlag+getString(R.string.can_not_less_than_two));
        }else if (nameStr.length() >8){
            ToastorByShort(getString(R.string.nick_error)+nameFlag);
        }  else if (nameStr.equals(currentName)){
            ToastorByShort(nameFlag + getString(R.string.can_not_same));
        } else {
            result = true;
        }
        return result;
    }

    @OnClick({R.id.activity_update_name_close_img})
    public void btnClick(View v){
        switch (v.getId()){
            case R.id.activity_update_name_close_img:
                nameEdt.setText("");
                break;
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        switch (msgFlag) {
            case 1:
                setJson(json);
                break;
        }
    }

    private void setJson(String json) {
        // The dialog shown on submit is closed before parsing, so it also goes away when the reply
        // cannot be parsed.
        dissmissProDialog();
        BaseResponse userInfoResponse = (BaseResponse) getTByJsonString(json, BaseResponse.class);
        if (userInfoResponse != null && ResultCode.checkCode(userInfoResponse.getResultCode(),aty)) {
            // The server's message is shown whether or not the change succeeded; only a successful
            // reply saves the name and finishes the screen.
            ToastorByShort(userInfoResponse.getMessage());
            if (userInfoResponse.isMsg()){
                if (nameType == 0){
                    ShareInfoUtils.saveUserName(shareUtil,nameStr);
                }else {
                    ShareInfoUtils.saveUserRealName(shareUtil,nameStr);
                }
                finish();
            }
        }
    }
}
