/*
 * Base activity that asks for camera, audio, wake-lock and phone-state permissions in setRootView.
 * While resumed, it listens for a ToLoginIn broadcast that only holders of the app's JPUSH_MESSAGE
 * permission can send. The broadcast's BaseYactivityFlag extra picks the reaction: FLAG1 offers a
 * new login, FLAG3 offers the app's system settings page, and FLAG2 parses a push message and
 * shows a two-button dialog. Confirming either starts MessageDetailActivity or MessageActivity,
 * or, when that screen is already on the KJActivityStack, sends the new data to it by broadcast
 * instead.
 */
package com.velmemex.educationapp.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.mInterface.LoginInterface;
import com.velmemex.educationapp.response.JPushObjectResponse;
import com.velmemex.educationapp.response.JPushResponse;
import com.velmemex.educationapp.utils.LoginUtil;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.KJActivityStack;
import org.selreza.com.cn.BaseActivity;
import org.selreza.com.cn.utils.CommonDialog;

public abstract class BaseYActivity extends BaseActivity {
    private static final String TAG = "BaseYActivity";
    /**
     * Request code passed to requestPermissions in checkPermission.
     */
    private final int REQUEST_PHONE_PERMISSIONS = 0;

    private LoginUtil mLoginUtil;  //封装登陆类
    /**
     * commonDialog serves the login and settings prompts, and jpushComminDialog serves push
     * messages. Each is created on first use and then reused, so a new message replaces the text
     * and click handler of a dialog already on screen.
     */
    private CommonDialog commonDialog = null, jpushComminDialog = null;

    //发送的标识
    public static final int FLAG1 = 10001;
    public static final int FLAG2 = 10002;
    public static final int FLAG3 = 10003;
    //type 去登陆
    protected static final int TO_LOGIN_TYPE = 1;
    //type 去设置
    private static final int TO_SETTING_TYPE = 2;
    /**
     * These must match the values from JPushResponse.getMessageType(); reminder and system
     * messages share one path, and live messages take another.
     */
    private static final int RAMIND_MESSAGE_TYPE = 1; //推送信息是提醒消息
    private static final int LIVE_MESSAGE_TYPE = 2; //推送信息是直播消息
    private static final int SYSTEM_MESSAGE_TYPE = 3; //推送信息是系统消息
    private static final String SCHEME = "package";  //应用设置页的URI协议
    /**
     * Both values are carried from showDialog to goToNextType. They decide whether confirming
     * starts the target activity or broadcasts to an instance that is already open.
     */
    private static final int ACTIVITY_NO_CREATE = 1;
    private static final int ACTIVITY_HAS_CREATE = 2;

    //广播接收器，在activity中设置启动
    private SignBroadcaseReceiver signBroadcaseReceiver;

    @Override
    public void setRootView() {
        super.setRootView();
        //创建广播接收器
        signBroadcaseReceiver = new SignBroadcaseReceiver();
        // The permission check runs in the same call that creates the receiver.
        checkPermission();
    }

    /**
     * @detail: 检测权限
     * */
    public void checkPermission() {

        List<String> permissionsList = new ArrayList<>();
        // Runtime checks apply only on API 23 and later; on older versions nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.RECORD_AUDIO);
            }
            if (checkSelfPermission(Manifest.permission.WAKE_LOCK) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WAKE_LOCK);
            }
            if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
            }
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.READ_PHONE_STATE);
            }
            // Only the permissions still missing are requested, all together; when every one is
            // granted, no dialog appears.
            if (permissionsList.size() != 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_PHONE_PERMISSIONS);// 请求权限

            }

        }
    }
    /**
    * @detail: 注册广播
    * */
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();  //过滤器
        filter.addAction("ToLoginIn");
        // Registration here pairs with unregisterReceiver in onPause, so only a resumed activity
        // reacts. Removing either call would break that, since unregistering a receiver that was
        // never registered throws.
        registerReceiver(signBroadcaseReceiver, filter,
                com.velmemex.educationapp.Manifest.permission.JPUSH_MESSAGE, null);
    }
    /**
     * @detail: 注销广播
     * */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(signBroadcaseReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    /**
     * @param intent void
     * @Title: setIntentInfo
     * @Description: 设置广播中获取的信息
     */
    private void setIntentInfo(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // A missing BaseYactivityFlag reads as 0 and falls to default, so no dialog is shown.
            switch (bundle.getInt("BaseYactivityFlag")) {
                case FLAG1:
                    showAleDialog(R.string.not_login, R.string.go_on_login
                            , R.string.out_login, TO_LOGIN_TYPE);
                    break;
                case FLAG2:
                    showDialogControl(bundle);
                    break;
                case FLAG3:
                    showAleDialog(R.string.not_setting, R.string.setting_now, R.string.cancel, TO_SETTING_TYPE);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * @param bundle
     *  其中bundle接受到的信息是：通知展示内容和附加字段，然后附加字段需要解析
     * @Title: showDialogControl
     * @Description: 广播获取到的信息进行解析
     */
    private void showDialogControl(Bundle bundle) {
        // EXTRA_MESSAGE becomes the dialog text, and EXTRA_EXTRA is a JSON string parsed into
        // JPushResponse.
        String tilter = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.i(TAG, tilter + "------" + extra);
        JPushResponse jPushResponse = (JPushResponse) getTByJsonString(extra, JPushResponse.class);
        //挑选出符合自己的设备信息以及机构信息（自己的机构才有效）
        if (ShareInfoUtils.getJPush(shareUtil) && jPushResponse.getTrainingInstitutionId() == ShareInfoUtils.getUserInstitutionId(shareUtil))
            //1<==>提醒, 2<===>直播 3<===>系统消息
            switch (jPushResponse.getMessageType()) {
                case RAMIND_MESSAGE_TYPE:
                case SYSTEM_MESSAGE_TYPE:
                    showMessageDialog(tilter, jPushResponse);
                    break;
                case LIVE_MESSAGE_TYPE:
                    showLiveDialog(tilter, jPushResponse);
                    break;
                default:
                    break;
            }
    }
    /**
     * @param tilter, jPushResponse
     * @return void
     * @Title: showMessageDialog
     * @Description: 展示消息
     */
    private void showMessageDialog(String tilter, JPushResponse jPushResponse) {

//        判断消息类擂台窗口是否创建,调用提醒信息时
        if (KJActivityStack.create().findActivity(MessageDetailActivity.class) == null) {
            //两个按钮---查看,取消，点击查看跳转到消息详情，取消弹窗消失
            showDialog(tilter, jPushResponse, getString(R.string.look_now), getString(R.string.cancel), ACTIVITY_NO_CREATE);
            // When MessageDetailActivity is not open and MainActivity is on top of the stack,
            // MainActivity is also sent a Flag 3 broadcast while the dialog is shown.
            if (KJActivityStack.create().topActivity() == KJActivityStack.create().findActivity(MainActivity.class)) {
                sendBroadToMainActivity();
            }
        }
        //提示信息已经存在,更新数据,刷新列表逻辑实现
        else {
            // With MessageDetailActivity already open, confirming updates that screen by broadcast
            // instead of opening another one.
            showDialog(tilter, jPushResponse, getString(R.string.look_now), getString(R.string.cancel), ACTIVITY_HAS_CREATE);
        }
    }
    /**
     * void
     * @Title: sendBroadToMainActivity
     * @Description: 给mainactivity发广播
     */
    private void sendBroadToMainActivity() {

        Intent intent = new Intent();
        intent.setAction("MainActivityFragmentChange");
        Bundle bundle = new Bundle();
        // Flag 3 is sent under the action MainActivityFragmentChange.
        bundle.putInt("Flag", 3);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }



    /**
     * @param tilter, jPushResponse
     * @return void
     * @Title: showLiveDialog
     * @Description: 直播的弹窗控制
     */
    private void showLiveDialog(String tilter, JPushResponse jPushResponse) {

        //判断直播类的窗口是否创建,调用直播信息时
        if (KJActivityStack.create().findActivity(MessageActivity.class) == null) {
            //两个按钮---加入直播间，取消，点击加入跳转到直播页面，取消弹窗消失
            showDialog(tilter, jPushResponse, getString(R.string.join_in), getString(R.string.cancel), ACTIVITY_NO_CREATE);
        }
        //直播窗口已经存在了,只做弹窗提示
        else {
            //两个按钮---确定，取消
            showDialog(tilter, jPushResponse, getString(R.string.submit), getString(R.string.cancel), ACTIVITY_HAS_CREATE);
        }
    }
    /**
     * @param tilter,jPushResponse,dialogConfirm,dialogCancel,type
     * @return void
     * @Title: showDialog
     * @Description: 推送弹窗
     */
    private void showDialog(String tilter, final JPushResponse jPushResponse, String dialogConfirm, String dialogCancel, final int type) {
        // The dialog is shown first and then filled in, so a dialog that is already showing just
        // gets the newest message.
        if (jpushComminDialog == null) {
            jpushComminDialog = new CommonDialog(aty);
        }
        if (!jpushComminDialog.isShowing()) {
            jpushComminDialog.show();
        }
        jpushComminDialog.setCancel(true, getString(R.string.remind_text));
        jpushComminDialog.getTv_message().setVisibility(View.VISIBLE);
        // For example, a live message (type 2) with ACTIVITY_HAS_CREATE shows the title plus
        // live_cahnge2, while a reminder shows the title unchanged.
        jpushComminDialog.getTv_message().setText(getContent(jPushResponse.getMessageType(), type, tilter));
        jpushComminDialog.setDialog_cancel(dialogCancel);
        jpushComminDialog.setDialog_text(dialogConfirm);
        jpushComminDialog.setCanceledOnTouchOutside(false);
        // The confirm listener is replaced on every call, so it always acts on the latest
        // JPushResponse and type.
        jpushComminDialog.setBtnOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                jpushComminDialog.dismiss();
                goToNextType(jPushResponse, type);
            }
        });
    }

    /**
     * @param type
     *  @param changType
     *  @param tilter
     * @return String
     * @Title: getContent
     * @Description: 根据推送消息判断接下来的文字的提示
     */
    private String getContent(int type, int changType, String tilter) {

        String dialogContent = tilter;
        // Text is added only for a live message while MessageActivity already exists; every other
        // combination returns tilter as is.
        if (type == LIVE_MESSAGE_TYPE && changType == ACTIVITY_HAS_CREATE) {
            dialogContent += getString(R.string.live_cahnge2);

        }
        return dialogContent;
    }

    /**
     * @param jPushResponse activity窗口是否存在创建
     * @return void
     * @Title: goToNextType
     * @Description: 根据推送消息判断接下来摆转
     */
    private void goToNextType(JPushResponse jPushResponse, int type) {
        //1<==>提醒, 2<===>直播 3<===>系统消息
        switch (jPushResponse.getMessageType()) {
            // This repeats the grouping in showDialogControl: reminder and system messages go to
            // the message screen, and live messages go to the live screen.
            case RAMIND_MESSAGE_TYPE:
            case SYSTEM_MESSAGE_TYPE:
                setMessageChange(jPushResponse, type);
                break;
            case LIVE_MESSAGE_TYPE:
                setLiveChange(jPushResponse, type);
                break;
            default:
                break;
        }
    }
    /**
     * @param jPushResponse,type
     * @return void
     * @Title: setMessageChange
     * @Description: 消息界面的跳转广播
     */
    private void setMessageChange(JPushResponse jPushResponse, int type) {
        // With ACTIVITY_NO_CREATE, MessageDetailActivity is started with the MessageId; otherwise
        // the open one receives the id by broadcast.
        if (type == ACTIVITY_NO_CREATE) {
            toMessageDetailActivity(jPushResponse);
        } else {
            sendBroadToMessageActivity(jPushResponse);
        }
    }

    /**
     * void
     * @Title: sendBroadToMessageActivity
     * @Description: 消息广播更新页面
     */
    private void sendBroadToMessageActivity(JPushResponse jPushResponse) {
        Intent intent = new Intent();
        intent.setAction("MessageDetailActivity");
        Bundle bundle = new Bundle();
        // Only the MessageId travels, under the action MessageDetailActivity.
        bundle.putInt("MessageId", jPushResponse.getMessageId());
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    /**
     * @Title: toMessageDetailActivity
     * @Description: 跳转到消息页面
     */
    private void toMessageDetailActivity(JPushResponse jPushResponse) {
        Bundle bundle = new Bundle();
        bundle.putInt("MessageId", jPushResponse.getMessageId());
        startNextActivity(bundle, MessageDetailActivity.class);
    }

    /**
     * @param jPushResponse,type
     * @return void
     * @Title: setLiveChange
     * @Description: 直播界面的跳转广播
     */
    private void setLiveChange(JPushResponse jPushResponse, int type) {
        if (type == ACTIVITY_NO_CREATE) {
            toLiveActivity(jPushResponse);
        } else {
            // For an open MessageActivity, the whole JPushResponse is broadcast with Flag 20003
            // under the action MyLive, which requires JPushResponse to be Serializable.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("Flag", 20003);
            bundle.putSerializable("JPushResponse", jPushResponse);
            intent.setAction("MyLive");
            intent.putExtras(bundle);
            sendBroadcast(intent);
        }
    }

    /**
     * void
     * @Title: toLiveActivity
     * @Description: 跳转到直播页面
     */
    private void toLiveActivity(JPushResponse jPushResponse) {
        // getObjectName() holds a second JSON document. Its fields become the extras
        // MessageActivity is started with.
        JPushObjectResponse jPushObjectResponse = (JPushObjectResponse) getTByJsonString(jPushResponse.getObjectName(), JPushObjectResponse.class);
        Bundle bundle = new Bundle();

        bundle.putInt("CourseId", jPushObjectResponse.getCourseId());//课程Id
        bundle.putInt("LiveId", jPushObjectResponse.getVideoLiveId());// 课程直播Id
        bundle.putString("LivePath", jPushObjectResponse.getLiveVideoUrl()); //视频直播地址
        bundle.putString("EasemobChatId", jPushObjectResponse.getGroupId());//直播聊天id

        bundle.putString("ShareLink", jPushObjectResponse.getShareLinkUrl());// 分享链接
        bundle.putString("LiveName", jPushObjectResponse.getVideoLiveName()); //直播名
        startNextActivity(bundle, MessageActivity.class);
    }

    /**
     * 登录或设置提示弹窗
     */
    protected void showAleDialog(int dialogContent, int subText, int cancelText, final int type) {
        // The dialog is created on first use and reused after that, like jpushComminDialog.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(aty);
        }
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
        boolean isCancel = false;
        // TO_SETTING_TYPE falls through to default, so only the login prompt passes true to
        // setCancel.
        switch (type) {
            case TO_LOGIN_TYPE:
                isCancel = true;
                break;

            case TO_SETTING_TYPE:
                isCancel = false;
            default:
                break;
        }
        commonDialog.setCancel(isCancel, getString(R.string.remind_text));
        commonDialog.getTv_message().setVisibility(View.VISIBLE);
        commonDialog.getTv_message().setText(getString(dialogContent));
        commonDialog.goneProgress();
        // The back key and outside touches cannot close this prompt; the user has to press one of
        // its two buttons.
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setDialog_text(getString(subText));
        // Unlike setDialog_text, this call receives the resource id itself rather than the
        // resolved string.
        commonDialog.setcancelDialog_text(cancelText);
        commonDialog.setBtnOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                // Confirm either logs in again with the stored credentials or opens the settings
                // page, depending on type.
                setSubmit(type);
            }
        });

        commonDialog.setCancelBtnOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                // Cancel on the login prompt opens LoginActivity, and cancel on the settings
                // prompt does nothing.
                setCancol(type);
            }
        });

    }

    /**
     * @param type void
     * @Title: setCancol
     */
    private void setCancol(int type) {
        switch (type) {
            case TO_LOGIN_TYPE:
                startNextActivity(LoginActivity.class, true);
                break;

            case TO_SETTING_TYPE:
            default:
                break;
        }
    }

    /**
     * @param type void
     * @Title: setSubmit
     */
    private void setSubmit(int type) {
        // TO_SETTING_TYPE falls through into default, which does nothing more.
        switch (type) {
            case TO_LOGIN_TYPE:
                login();
                break;
            case TO_SETTING_TYPE:
                toSet();
            default:
                break;
        }
    }

    /**
     * void
     * @Title: toSet
     * @Description: 去设置
     */
    private void toSet() {
        Intent mIntent = new Intent("android.settings.APPLICATION_SETTINGS");
        String packageName = getPackageName(); // 包名
        // The data is a package-scheme URI naming this app, attached to the APPLICATION_SETTINGS
        // intent.
        Uri uri = Uri.fromParts(SCHEME, packageName, null);
        mIntent.setData(uri);
        startActivity(mIntent);
    }

    /**
     * An inner, non-static class, so onReceive can call setIntentInfo on its own activity
     * instance.
     */
    class SignBroadcaseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            setIntentInfo(intent);
        }
    }

    /**
     * Both callbacks only close the progress dialog opened by login; an error message is only
     * written to the log.
     */
    protected LoginInterface loginInterface = new LoginInterface() {

        @Override
        public void loginSucceed() {

            dissmissProDialog();
        }

        @Override
        public void loginError(String msg) {
            Log.d("BaseYActivity", "loginError: "+msg);
            dissmissProDialog();
        }
    };

    public void login() {
        // The progress dialog stays up until one of the loginInterface callbacks or onDestroy
        // closes it.
        showProDialog(getString(R.string.login_progress));
        // LoginUtil is fetched on first login and reused; the callback is set again before every
        // login attempt.
        if (mLoginUtil == null)
            mLoginUtil = LoginUtil.getIntence(aty, shareUtil);
        mLoginUtil.setLoginInterface(loginInterface);
        // Phone number and password are read from shareUtil through ShareInfoUtils.
        mLoginUtil.toLogin(ShareInfoUtils.getUserPhone(shareUtil), ShareInfoUtils.getUserPassword(shareUtil));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress dialog is closed here as well, so a login still running does not leave it
        // open after the activity is destroyed.
        dissmissProDialog();
    }
}
