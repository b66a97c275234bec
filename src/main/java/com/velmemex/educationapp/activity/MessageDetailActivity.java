/*
 * Shows the detail of a single message and reports back whether it was read or confirmed. initData
 * reads the message id from the launch intent's extras and posts a detail request; the reply
 * arrives in requestJsonOnSucceed with flag 1, which renders the message and posts a type-1 status
 * submit. The bottom button either opens LiveActivity for live messages or posts a type-2 status
 * submit, and both submits return under flag 2. While the screen is started, a receiver listens
 * for BROADCAST_ACTION and reloads the screen from the received intent. Back navigation either
 * broadcasts the read and confirm flags to the list and finishes, or starts MainActivity.
 */
package com.velmemex.educationapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.GetMessageInfoRequest;
import com.velmemex.educationapp.entity.LiveInfoModel;
import com.velmemex.educationapp.entity.MessageInfoModel;
import com.velmemex.educationapp.entity.SubmitMessageReadRequest;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.response.MessageInfoResponse;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

import org.kymjs.kjframe.ui.KJActivityStack;

public class MessageDetailActivity extends BaseYActivity {

    private final static String TAG = "MessageDetailActivity";
    private final static String MTA_NAME = "MessageDetailActivity";

    @BindView(R.id.message_detail_titleview)
    TitleView titleView;
    @BindView(R.id.activity_info_detail_info_title_tv)
    TextView infoTitleTv;
    @BindView(R.id.activity_info_detail_content_tv)
    TextView infoContentTv;
    @BindView(R.id.activity_info_detail_submit_btn)
    Button submitBtn;
    @BindView(R.id.message_detail_sl)
    ScrollView messageDetailSl;
    @BindView(R.id.activity_info_detail_noinfoview)
    NoInfoView noInfoView;

    /**
     * Set only after a successful detail response, so btnClick on a live message relies on a load
     * having completed first.
     */
    private MessageInfoModel messageInfoModel;
    private int messageId;
    /**
     * The extras of the last intent loaded, whether the launch intent or a received broadcast;
     * backEvent reuses this same Bundle as the payload of its result broadcast.
     */
    private Bundle bundle;

    /**
     * These flags are what backEvent sends as MessageRead and MessageConfirmed; they stay false
     * when the status was submitted for a broadcast-loaded message.
     */
    private boolean hasRead = false;
    private boolean hasConfirm = false;

    public static final String BROADCAST_ACTION = "MessageDetailActivity";
    private MyBroadcast myBroadcast;
    /**
     * Becomes true permanently once a broadcast is received; from then on, MessageType and
     * MessagePosition are not re-read and the read and confirm flags are not updated.
     */
    private boolean jpushMessage = false;

    /**
     * Tells setSubmitInfo that the flag-2 reply belongs to the button's type-2 submit rather than
     * the automatic type-1 submit.
     */
    private boolean isConfirmBtnClick;
    private boolean isLiveMsgType;

    private int messageType;
    private int mPonsition;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_info_detail);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        myBroadcast = new MyBroadcast();
        getMessageId(getIntent());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The scroll view stays hidden until the first detail response arrives in setMessageInfo.
        messageDetailSl.setVisibility(View.GONE);
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title's back arrow follows the same path as the hardware back key.
                backEvent();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered only between onStart and onStop, so broadcasts sent while the
        // screen is stopped are missed.
        startOrStopBroadcast(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        startOrStopBroadcast(false);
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
     * 开启或者释放广播
     *
     * @param b true 开启，false 释放
     */
    private void startOrStopBroadcast(boolean b) {
        if (b) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BROADCAST_ACTION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33, the receiver is registered as not exported, so only broadcasts from
                // this app reach it.
                registerReceiver(myBroadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(myBroadcast, intentFilter);
            }
        } else {
            // Must pair with a prior registration in onStart, because unregisterReceiver throws
            // for a receiver that is not registered.
            unregisterReceiver(myBroadcast);
        }
    }

    @OnClick({R.id.activity_info_detail_submit_btn})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.activity_info_detail_submit_btn:
                // Live messages navigate and post nothing, and the button stays enabled so the
                // user can join again.
                if (isLiveMsgType) {
                    LiveInfoModel liveModel = messageInfoModel.getLiveInfo();
                    // This local Bundle shadows the field, so the extras kept for backEvent are
                    // not touched.
                    Bundle bundle = new Bundle();
                    bundle.putInt("CourseId", liveModel.getCourseId());
                    bundle.putInt("LiveId", liveModel.getVideoLiveId());
                    bundle.putString("ShareLink", liveModel.getShareLinkUrl());
                    bundle.putString("LiveName", liveModel.getVideoLiveName());
                    bundle.putInt("LiveStatus", liveModel.getLiveStatus());
                    bundle.putString("TopTeacherImg", liveModel.getTeacherImg());
                    bundle.putString("TopTeacherName", getTopTeacherName(liveModel));
                    bundle.putString("TopMessage", liveModel.getSectionTopMessage());
                    startNextActivity(bundle, LiveActivity.class);
                } else {
                    isConfirmBtnClick = true;
                    // Type 2 is the confirmation submit; its reply disables the button in
                    // setSubmitInfo.
                    submitHasRead(2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns a role label followed by the teacher name only when a section top message exists,
     * and an empty string otherwise; teacher type 0 selects the teacher label and any other value
     * selects the assistant label.
     */
    private String getTopTeacherName(LiveInfoModel liveModel) {
        String topName = "";
        if (!liveModel.getSectionTopMessage().isEmpty()) {
            if (liveModel.getTeacherType() == 0) {
                topName = getString(R.string.live_teacher_left) + liveModel.getTeacherName();
            } else {
                topName = getString(R.string.live_assistant_left) + liveModel.getTeacherName();
            }
        }
        return topName;
    }

    /**
     * 获取消息id
     */
    private void getMessageId(Intent intent) {
        bundle = intent.getExtras();
        // Reads the id from whichever intent is passed in, so a broadcast's extras replace the
        // launch extras as the source.
        messageId = bundle.getInt("MessageId", 3);
        if (!jpushMessage) {
            messageType = bundle.getInt("MessageType");
            mPonsition = bundle.getInt("MessagePosition");
        }
        // Every load, whether initial, a retry from resetClick, or a broadcast, ends in a fresh
        // detail request.
        getMessageInfo();
    }

    /**
     * Checks whether MainActivity is still in the KJActivityStack, which decides how backEvent
     * leaves the screen.
     */
    private boolean mainIsCreate() {
        return KJActivityStack.create().findActivity(MainActivity.class) != null;
    }

    private void getMessageInfo() {
        showProDialog();
        setHttpParamsHead("http://appapi.app.example/api/Message/GetMessageDetail");
        GetMessageInfoRequest getMessageRequest = new GetMessageInfoRequest();
        getMessageRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
        getMessageRequest.setMessageId(messageId);
        setHttpParams(getMessageRequest);
        // Flag 1 routes the reply to setMessageInfo and, on error, to the retry view.
        webHttpconnection.jsonPostValueRemoveCache("http://appapi.app.example/api/Message/GetMessageDetail", httpParams, 1);
    }

    /**
     * Type 1 is posted automatically after a detail loads and shows no progress dialog, while type
     * 2 comes from the button and does show one.
     */
    private void submitHasRead(int type) {
        if (type == 2) {
            showProDialog();
        }
        setHttpParamsHead("http://appapi.app.example/api/Message/SubmitStatus");
        SubmitMessageReadRequest submitMessageReadRequest = new SubmitMessageReadRequest();
        submitMessageReadRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
        submitMessageReadRequest.setMessageId(messageId);
        submitMessageReadRequest.setType(type);
        setHttpParams(submitMessageReadRequest);
        // Both submit types share flag 2, so the reply handler tells them apart only through
        // isConfirmBtnClick.
        webHttpconnection.jsonPostValueRemoveCache("http://appapi.app.example/api/Message/SubmitStatus", httpParams, 2);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        Log.i(TAG, "requestJsonOnSucceed: " + json);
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

    private void setMessageInfo(String json) {
        // Shown even on failure so that NoInfoUtil can switch between the scroll view and the
        // no-info view.
        messageDetailSl.setVisibility(View.VISIBLE);
        MessageInfoResponse messageInfoResponse = getTByJsonString(json, MessageInfoResponse.class);
        if (ResultCode.checkCode(messageInfoResponse.getResultCode(), aty) && messageInfoResponse.isMsg()) {
            // The read status is posted before rendering and only for a valid response, so a
            // message counts as read once its detail has loaded.
            submitHasRead(1);//提交已读
            messageInfoModel = messageInfoResponse.getInfo();
            setInfoShow(messageInfoModel);
            setNoInfoView(4);
        } else {
            setNoInfoView(3);
        }
    }

    @Override
    public void requestJsonOnError(int msgFlag) {
        super.requestJsonOnError(msgFlag);
        switch (msgFlag) {
            case 1:
                setNoInfoView(2);
                break;
            default:
                break;
        }
    }

    /**
     * The status codes are passed unchanged to NoInfoUtil, and resetClick is attached so a retry
     * reissues the detail request.
     */
    private void setNoInfoView(int status) {
        NoInfoUtil.setNoInfoViewShow(messageDetailSl, noInfoView, status, resetClick);
    }

    private void setSubmitInfo(String json) {
        BaseResponse submitMessageResponse = getTByJsonString(json, BaseResponse.class);
        // A failed submit leaves hasRead, the button and isConfirmBtnClick unchanged, so the next
        // flag-2 reply can still be taken as the confirmation.
        if (ResultCode.checkCode(submitMessageResponse.getResultCode(), aty) && submitMessageResponse.isMsg()) {
            if (!jpushMessage) {
                hasRead = true;
            }

            if (isConfirmBtnClick) {
                isConfirmBtnClick = false;
                submitBtn.setEnabled(false);
                setSubmitText(true);
            }
        }
    }

    /**
     * Retry handler for the no-info view; it repeats only the detail request, with the current
     * messageId.
     */
    private View.OnClickListener resetClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getMessageInfo();
        }
    };

    private void setInfoShow(MessageInfoModel messageInfoModel) {
        infoTitleTv.setText(messageInfoModel.getTitle());
        infoContentTv.setText("　　" + messageInfoModel.getContent());
        // Reset on every render so that a reload with a non-live message stops the button from
        // opening LiveActivity.
        isLiveMsgType = false;
        // A confirm button takes precedence over live info, and a message with neither hides the
        // button.
        if ((messageInfoModel.isCanShowConfirmBtn())) {
            submitBtn.setText(R.string.message_receive);
            submitBtn.setVisibility(View.VISIBLE);
            // An already-confirmed message shows the received text with the button disabled.
            setSubmitText(messageInfoModel.isConfirmed());
        } else if (messageInfoModel.isHasLiveType()) {
            isLiveMsgType = true;
            submitBtn.setText(R.string.message_join);
            // Live status 0 or 1 shows the join button, and any other value hides it.
            if (messageInfoModel.getLiveInfo().getLiveStatus() == 0 || messageInfoModel.getLiveInfo().getLiveStatus() == 1) {
                submitBtn.setVisibility(View.VISIBLE);
            } else {
                submitBtn.setVisibility(View.GONE);
            }
        } else {
            submitBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 设置是否领取 <br/>
     * 1.是否更新标记 <br/>
     * 2.是否可点击 <br/>
     * 3.显示
     *
     * @param status 是否领取
     */
    private void setSubmitText(boolean status) {
        if (!jpushMessage) {
            hasConfirm = status;
        }
        if (status) {
            submitBtn.setSelected(true);
            submitBtn.setText(R.string.message_has_received);
        } else {
            submitBtn.setSelected(false);
            submitBtn.setText(R.string.message_receive);
        }
        // After confirmation, the button shows as selected and cannot be pressed.
        submitBtn.setEnabled(!status);
    }

    private void backEvent() {
        if (mainIsCreate()) {
            // Writes into the last extras Bundle, so the original keys such as MessageId go out
            // with the result.
            bundle.putBoolean("MessageRead", hasRead);
            bundle.putBoolean("MessageConfirmed", hasConfirm);
            if (jpushMessage) {
                // For a broadcast-loaded message, these values were never re-read from the
                // broadcast, so they still hold what the launch intent supplied.
                bundle.putInt("MessageType", messageType);
                bundle.putInt("MessagePosition", mPonsition);
            }
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setAction("MessageListAction");
            sendBroadcast(intent);
            finish();
        } else {
            // With no MainActivity to receive the result, the result broadcast is skipped and
            // MainActivity is started instead.
            startNextActivity(MainActivity.class, true);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        // The back key is consumed here so that the result broadcast is sent before the screen
        // finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backEvent();
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    class MyBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            getIntentInfoForBroad(intent);
        }
    }

    private void getIntentInfoForBroad(Intent intent) {
        // Set before loading, so getMessageId skips the type and position keys of the broadcast
        // intent.
        jpushMessage = true;
        getMessageId(intent);
    }

}
