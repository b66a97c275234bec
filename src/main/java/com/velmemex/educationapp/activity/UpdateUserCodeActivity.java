/*
 * Lets the user enter a code, checks it with IDCardValidate, asks for confirmation in a dialog,
 * then posts it to the user-info update endpoint. A tap on the title's right text runs checkCode,
 * which fills the code field. Only if the check passes does showDialog appear, and its submit
 * button calls submitUserCode, which sends code. The reply arrives in requestJsonOnSucceed under
 * flag 1; when the result code is accepted, a confirmed update is saved locally and the screen
 * closes.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.UserInfoEntity;
import com.velmemex.educationapp.response.SetUserInfoResponse;
import com.velmemex.educationapp.utils.IDCardValidate;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.TitleView;

import org.selreza.com.cn.utils.CommonDialog;
import org.selreza.com.cn.utils.ShareName;

public class UpdateUserCodeActivity extends BaseYActivity {

    /**
     * Page name passed to both StatService calls, so the begin and end events pair up for this
     * screen.
     */
    private static final String MTA_NAME = "UpdateUserCodeActivity";

    @BindView(R.id.update_user_code_title_view)
    TitleView titleView;
    @BindView(R.id.update_user_code_edt)
    EditText codeEdt;

    private String code;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_update_user_code);
        // Must follow setContentView, because binding looks the views up in the layout just set.
        ButterKnife.bind(this);

        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);

    }

    @Override
    public void initWidget() {
        super.initWidget();
        titleView.setRightTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkCode()) {
                    showDialog();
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

    /**
     * Besides returning the verdict, this stores the trimmed, normalized text in code, which
     * submitUserCode sends later without reading the edit text again.
     */
    private boolean checkCode() {
        boolean result = false;
        code = codeEdt.getText().toString().trim();

        // A trailing upper-case X turns every X in the string into x before validation, e.g.
        // "12345X" becomes "12345x".
        if (code.endsWith("X")) {
            code = code.replace("X", "x");
        }
        // A return value equal to the input counts as valid. Any other return value is shown to
        // the user as the error text.
        if (!IDCardValidate.validate_effective(code, false)
                .equals(code)) {
            ToastorByShort(IDCardValidate.validate_effective(code, false));
        } else {
            result = true;
        }

        return result;
    }

    private void showDialog() {
        final CommonDialog commonDialog = new CommonDialog(aty);
        commonDialog.show();
        commonDialog.setCancel(true, getString(R.string.update_code_tip));
        commonDialog.goneProgress();
        commonDialog.setDialog_text(getString(R.string.submit));
        commonDialog.setcancelDialog_text(getString(R.string.cancel));
        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request starts, so the progress dialog from
                // submitUserCode is the only one left showing.
                commonDialog.dismiss();
                submitUserCode();
            }
        });

        commonDialog.setCancelBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
    }

    private void submitUserCode() {
        showProDialog();
        setHttpParamsHead("http://appapi.example/api/Setting/UpdateUserInfo");

        UserInfoEntity entity = new UserInfoEntity();
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        // Type "6" tells the shared update endpoint that content holds this code. UserInfoActivity
        // uses the same endpoint with type "5" for the birthday.
        entity.setType("6");
        entity.setContent(code);

        setHttpParams(entity);

        // The trailing 1 is the message flag that requestJsonOnSucceed switches on to route the
        // reply to setJson.
        webHttpconnection.jsonPostValueRemoveCache("http://appapi.example/api/Setting/UpdateUserInfo", httpParams, 1);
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

        SetUserInfoResponse resp = (SetUserInfoResponse) getTByJsonString(json,
                SetUserInfoResponse.class);

        // Nothing is saved, toasted or closed unless ResultCode.checkCode accepts the result code.
        if (ResultCode.checkCode(resp.getResultCode(), aty)) {
            if (resp.isMsg()) {
                // The value is read from the edit text again and trimmed, then stored under
                // ShareName.CardNo only when isMsg is true.
                shareUtil.saveData(ShareName.CardNo, codeEdt.getText().toString().trim());
            }
            // The server message is toasted and the screen finishes whether or not isMsg is true.
            ToastorByShort(resp.getMessage());
            finish();
        }
    }
}
