/*
 * Shows one message's title and content, lets the user confirm receipt, and reports the outcome
 * back to the calling screen. Setup reads the message id from the launching intent and posts a
 * lookup tagged 1. When that reply succeeds, the message is displayed and a read status of type 1
 * is posted under tag 2. The submit button posts type 2 under the same tag. Both replies arrive in
 * requestJsonOnSucceed and are routed by tag, updating the hasRead and hasConfirm flags that
 * setBack returns when the user leaves through the title bar's back control or the back key.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;
import com.velmemex.educationapp.entity.MessageInfoModel;
import com.velmemex.educationapp.request.GetMessageInfoRequest;
import com.velmemex.educationapp.request.SubmitMessageReadRequest;
import com.velmemex.educationapp.response.MessageInfoResponse;
import com.velmemex.educationapp.response.SubmitMessageResponse;


public class InfoDetailActivity extends BaseTPActivity {

    @Bind(R.id.activity_info_detail_toptitlely)
    TopTitleLy topTitleLy;
    @Bind(R.id.activity_info_detail_info_title_tv)
    TextView infoTitleTv;
    @Bind(R.id.activity_info_detail_content_tv)
    TextView infoContentTv;
    @Bind(R.id.activity_info_detail_submit_btn)
    Button submitBtn;

    /**
     * Identifies the message in every request and is returned in the result; it is set once, in
     * getMessageId.
     */
    private int messageId;
    /**
     * Both flags start false and become true only after a successful status reply in
     * setSubmitInfo, so leaving before any reply reports neither read nor confirmed.
     */
    private boolean hasRead = false;
    private boolean hasConfirm = false;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_info_detail);
        // The @Bind fields stay null until this runs, and every later use of them depends on it.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();

        getMessageId();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        setMyTitle();
    }


    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Only the title bar's back control is handled here; setMyTitle registers this activity as
        // its click listener.
        switch (v.getId()) {

            case R.id.back_ll:
                setBack();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.activity_info_detail_submit_btn})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.activity_info_detail_submit_btn:
                // Type 2 is a confirmation. Its reply comes back under tag 2 and is handled by
                // setSubmitInfo.
                submitHasRead(2);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key and calling setBack means the caller always gets the result
        // bundle, not a plain finish without data.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setMyTitle() {
        topTitleLy.setTitle("消息详情");
        topTitleLy.backLl.setOnClickListener(this);
    }

    private void setBack() {
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        // These three keys carry the only data returned to the caller.
        bundle.putInt("messageId", messageId);
        bundle.putBoolean("hasRead", hasRead);
        bundle.putBoolean("hasConfirm", hasConfirm);

        intent.putExtras(bundle);

        // The caller receives 60002 rather than RESULT_OK, so it must compare against this exact
        // code.
        setResult(60002, intent);

        Log.i("messageInfo", "bundle:" + messageId + "--" + hasRead + "--" + hasConfirm);

        this.finish();
    }

    private void getMessageId() {
        // getInt falls back to 2 when the extra is absent, and the lookup starts right away with
        // whichever id results.
        messageId = this.getIntent().getExtras().getInt("messageId", 2);
        getMessageInfo();
    }

    private void getMessageInfo() {
        uihelp.buildProgressDialog(R.string.dialog_test);

        GetMessageInfoRequest getMessageRequest = new GetMessageInfoRequest();
        // userId is read from shared preferences with 0 as the fallback, and the cast relies on
        // getData returning an Integer.
        getMessageRequest.setUserId((Integer)sharedPreferencesUtil.getData("userId",0));
        getMessageRequest.setMessageId(messageId);

        setHttpParams(getMessageRequest);

        // Tag 1 routes the reply to setMessageInfo.
        webHttpconnection.jsonPostValueRemoveCache("http://api.learning.example/api/user/GetUserMsgById", httpParams, 1);
    }

    // type 1 marks the message as read, type 2 confirms receipt
    private void submitHasRead(int type) {
        // Only the user-triggered confirmation shows a progress dialog; the automatic read mark
        // after loading runs without one.
        if(type == 2) {
            uihelp.buildProgressDialog(R.string.dialog_test);
        }
        SubmitMessageReadRequest submitMessageReadRequest = new SubmitMessageReadRequest();
        submitMessageReadRequest.setUserId((Integer)sharedPreferencesUtil.getData("userId",0));
        submitMessageReadRequest.setMessageId(messageId);
        submitMessageReadRequest.setType(type);

        setHttpParams(submitMessageReadRequest);

        // Both types share tag 2, so setSubmitInfo tells them apart by the info value in the
        // reply.
        webHttpconnection.jsonPostValueRemoveCache("http://api.learning.example/api/user/SubmitUserMsgStatus", httpParams, 2);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        Log.i("messageInfo", "json" + msgFlag + ":" + json);
        super.requestJsonOnSucceed(json, msgFlag);
        // The tags match the last argument of the posts: 1 for the lookup and 2 for either status
        // submission.
        switch (msgFlag) {
            case 1:
                setMessageInfo(json);
                break;
            case 2:
                setSubmitInfo(json);
                break;
            default:
                break;
        }
    }

    private void setSubmitInfo(String json) {
        SubmitMessageResponse submitMessageResponse = (SubmitMessageResponse)getTByJsonString(json, SubmitMessageResponse.class);
        // Any successful status reply sets hasRead, so a successful confirmation also counts as
        // read. When info is 2, the button also switches to its confirmed state. On failure, a
        // toast appears only when info is 2.
        if(submitMessageResponse.isMsg()) {
            hasRead = true;
            if (submitMessageResponse.getInfo() == 2) {
                hasConfirm = true;
                setSubmitText(true);
            }
        } else {
            if (submitMessageResponse.getInfo() == 2) {
                ToastorByShort(submitMessageResponse.getMessage());
            }
        }
    }

    private void setMessageInfo(String json) {
        MessageInfoResponse messageInfoResponse = (MessageInfoResponse)getTByJsonString(json, MessageInfoResponse.class);
        // The read mark is submitted only for a successful lookup, and before the content is
        // displayed. A failed lookup shows the server message and leaves the title and content
        // unset.
        if(messageInfoResponse.isMsg()) {
            submitHasRead(1);
            MessageInfoModel messageInfoModel = messageInfoResponse.getInfo();
            setInfoShow(messageInfoModel);
        } else {
            ToastorByShort(messageInfoResponse.getMessage());
        }
    }

    private void setInfoShow(MessageInfoModel messageInfoModel) {
        infoTitleTv.setText(messageInfoModel.getTitle());

        infoContentTv.setText(messageInfoModel.getContent());

        // The button appears only when the model allows confirmation, starting in the state the
        // server reports; otherwise GONE removes it from the layout entirely.
        if(messageInfoModel.isCanShowConfirmBtn()) {
            submitBtn.setVisibility(View.VISIBLE);

            setSubmitText(messageInfoModel.isConfirmed());
        } else {
            submitBtn.setVisibility(View.GONE);
        }
    }

    private void setSubmitText(boolean confirm) {
        // The selected state and the text are changed together, so they always agree.
        if(confirm) {
            submitBtn.setSelected(true);
            submitBtn.setText("我已确认收到");
        } else {
            submitBtn.setSelected(false);
            submitBtn.setText("确认收到");
        }
    }

}
