/*
 * Collects feedback text and a phone number and posts them with the user's token. When the user is
 * logged in, the phone field is filled from stored user data and disabled. A text watcher keeps
 * the character counter current. Tapping submit runs checkInfo first and sends the request only if
 * it passes; the reply with flag 1 is toasted, and the screen closes on a good result code.
 */
package com.velmemex.educationapp.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.FeedBackEntity;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.utils.PhoneCheckUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

public class FeedBackActivity extends BaseYActivity {

    private static final String MTA_NAME = "FeedBackActivity";
    @BindView(R.id.feedback_content_edt)
    EditText contentEdt;
    @BindView(R.id.feedback_words_number_tv)
    TextView wordsNumberTv;
    @BindView(R.id.feedback_phone_edt)
    EditText phoneEdt;
    @BindView(R.id.feedback_exit_tv)
    TextView exitTv;
    String content;
    String phone;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        if (ShareInfoUtils.getHasLogin(shareUtil)) {
            phoneEdt.setText(ShareInfoUtils.getUserPhone(shareUtil));
            phoneEdt.setEnabled(false);
        }
        // The counter starts updating only after the first edit, since the watcher reacts to
        // changes.
        contentEdt.addTextChangedListener(new textListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        //进入页面时调用
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //离开页面时调用
        StatService.trackEndPage(this, MTA_NAME);
    }

    /**
     * Checks are made in order (content present, phone present, phone format), and only the first
     * failure is toasted. The trimmed values are stored in the content and phone fields, which
     * submitFeedback reads, so this must run before the entity is built.
     */
    private boolean checkInfo() {
        boolean isCommit = false;
        content = contentEdt.getText().toString().trim();
        phone = phoneEdt.getText().toString().trim();
        if(content.isEmpty()){
            ToastorByShort(R.string.idea_can_not_empty);
        }else if(phone.isEmpty()){
            ToastorByShort(R.string.login_no_phone);
        }else if(!PhoneCheckUtil.checkMobilePhoneNumber(phone)){
            ToastorByShort(R.string.phone_not_true);
        }else{
            isCommit = true;
        }
        return isCommit;
    }

    class textListener implements TextWatcher {
        public textListener() {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts the raw, untrimmed text, so "ok " shows 3 while the trimmed "ok" is what gets
            // submitted.
            wordsNumberTv.setText(contentEdt.getText().toString().length() + getString(R.string.feed_word_number));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    @OnClick({
            R.id.feedback_exit_tv,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_exit_tv:
                submitFeedback();
                break;
        }
    }

    /**
     * Nothing is sent when checkInfo fails; the user has already seen its toast.
     */
    private void submitFeedback() {
        if(checkInfo()){
            setHttpParamsHead("http://api.learning-platform.example/api/Setting/InsertFeedBack");
            FeedBackEntity entity = new FeedBackEntity();
            entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
            entity.setPhone(phone);
            entity.setContent(content);
            setHttpParams(entity);
            webHttpconnection.jsonPostValueRemoveCache("http://api.learning-platform.example/api/Setting/InsertFeedBack", httpParams, 1);
        }
    }

    @Override
    public void requestJsonOnSucceed(String result, int flag) {
        super.requestJsonOnSucceed(result, flag);
        switch (flag) {
            case 1:
                BaseResponse baseResponse = getTByJsonString(result,BaseResponse.class);
                // The server's message is shown for both success and failure; only a passing
                // result code closes the screen.
                ToastorByShort(baseResponse.getMessage());
                if(ResultCode.checkCode(baseResponse.getResultCode(),aty)){
                    finish();
                }
                break;
        }
    }
}
