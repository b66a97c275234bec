/*
 * Runs as a background service that connects to the UCSService SDK and relays its callbacks to the
 * rest of the app as broadcasts. onCreate registers this service as the connection, call and
 * message listener, then initializes the SDK and registers the message types it accepts.
 * Connection results, received messages, file send progress and send results each become a
 * broadcast on a UIDfineAction action, while the call callbacks do nothing here.
 */
package com.velmemex.educationapp.util.yunzhixun;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.reason.UcsReason;
import com.yzx.api.UCSCall;
import com.yzx.api.UCSMessage;
import com.yzx.api.UCSService;
import com.yzx.listenerInterface.CallStateListener;
import com.yzx.listenerInterface.ConnectionListener;
import com.yzx.listenerInterface.MessageListener;
import com.yzx.tcp.packet.UcsMessage;
import com.yzx.tools.CustomLog;

import java.util.ArrayList;

/**
 * 描述:TCP长链接的全局服务类
 * 1.监听登录回调
 * 2.监听消息发送回调
 * 3.监听消息接收回调
 */

public class ConnectionService extends Service implements ConnectionListener, CallStateListener, MessageListener {

    /**
     * Returning null means the service cannot be bound and only works when started.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate() {
        // Android calls onCreate once per running service instance, so starting the service again
        // while it runs does not add the listeners a second time.
        super.onCreate();
        //TCP登录注册回调，必须addConnectionListener
        UCSService.addConnectionListener(this);
        //当需要进行呼叫时，要实现CallStateListener 接口，并将实现对象设置到addCallStateListener
        UCSCall.addCallStateListener(this);
        //如果需要接收消息，请实现MessageListener接口并将 设置到addMessageListener。以便接收消息回调。
        UCSMessage.addMessageListener(this);
        //初始化广播 aciton
        UCSService.initAction(this);
        //初始化TCP 长连接管道传输使用
        UCSService.init(this, true);
        //注册需要接收的消息类型
        UCSMessage.addMessageType(10);
        UCSMessage.addMessageType(20);
    }

    @Override
    public void onUserState(ArrayList users) {
    }


    //--------------------------------------------------------------------------------------CONNECTION-----------------------------------------------------------------------------//

    /**
     * TCP连接失败
     */
    @Override
    public void onConnectionFailed(UcsReason reason) {
        // The reason text is logged only when non-empty, but the broadcasts below go out either
        // way.
        if (reason.getMsg().length() > 0) {
            CustomLog.i(DfineAction.TAG_TCP, "CONNECTION_FAILED:" + reason.getMsg());
        }
        // Receivers tell failure from success by result: 1 here with the numeric reason code, 0 in
        // onConnectionSuccessful.
        sendBroadcast(new Intent(UIDfineAction.ACTION_TCP_LOGIN_CLIENT_RESPONSE).putExtra("result", 1).putExtra("reason", reason.getReason()));
        // For these two codes a second ACTION_LOGOUT broadcast follows the failure broadcast, so
        // receivers of either action hear about it.
        if (reason.getReason() == 300505 || reason.getReason() == 300207) {

            /** 您的账号已在其他设备上登录*/
            sendBroadcast(new Intent(UIDfineAction.ACTION_LOGOUT).putExtra("reason", reason.getReason()));
        }
    }

	/**************************************************************************************
	 <p>Description:通知客户端用户登录成功 </p>
	 ***************************************************************************************/

    /**
     * TCP连接成功
     */
    @Override
    public void onConnectionSuccessful() {
        // Success carries result 0 and no reason extra.
        sendBroadcast(new Intent(UIDfineAction.ACTION_TCP_LOGIN_CLIENT_RESPONSE).putExtra("result", 0));
        CustomLog.i("CONNECTION_SUCCESS ... ");
    }

    //--------------------------------------------------------------------------------------ON_CALL-----------------------------------------------------------------------------//

    /**
     * 主叫方收到的状态类型
     */
    @Override
    public void onAlerting(String reson) {
    }

    /**
     * 被叫方应答后，双方的回调
     */
    @Override
    public void onAnswer(String callid) {


    }

    /**
     * 主动回呼成功的回调
     */
    @Override
    public void onCallBackSuccess() {


    }

    /**************************************************************************************
     <p>Description: 发送dtmf回调</p>
     ***************************************************************************************/
    @Override
    public void onDTMF(int id) {
    }

    /**************************************************************************************
     <p>Description: 拨打电话失败的回调 </p>
     ***************************************************************************************/
    @Override
    public void onDialFailed(String callID, UcsReason reason) {
    }

    /**************************************************************************************
     <p>Description: 电话被挂断的回调 </p>
     ***************************************************************************************/
    @Override
    public void onHangUp(String callid, UcsReason reason) {
    }

    /**************************************************************************************
     <p>Description:收到来电回调 </p>
     <p>params: callid:来电id，caller:主叫，callee:被叫</p>
     ***************************************************************************************/
    @Override
    public void onIncomingCall(String callid, String caller, String callee, String PublicNumber, String userdata) {
    }



    /**
     * 网络状态回调
     */
    @Override
    public void onNetWorkState(int state) {
    }
    //--------------------------------------------------------------------------------------MESSAGE-----------------------------------------------------------------------------//

    /**************************************************************************************
     <p>Description: 接收到消息回调 </p>
     ***************************************************************************************/

    @Override
    public void onReceiveUcsMessage(UcsReason reason, UcsMessage message) {
        reason.getReason();
        // The broadcast carries no extras, so receivers learn only that a message arrived, not its
        // content; the message itself is only written to the log.
        CustomLog.v("收消息:" + message.toJSON());
        sendBroadcast(new Intent(UIDfineAction.ACTION));
    }

    /**************************************************************************************
     <p>Description: 文件消息发送进度回调 </p>
     <p>params: result:进度条变化值 </p>
     ***************************************************************************************/
    @Override
    public void onSendFileProgress(final int result) {
        CustomLog.d(DfineAction.TAG_TCP, "发送文件进度:" + result);
        // Progress goes out under the same result key used by the login response, but on a
        // separate action, so receivers keyed by action do not confuse them.
        sendBroadcast(new Intent(UIDfineAction.ACTION_SEND_FILE_PROGRESS).putExtra("result", result));
    }

    /**************************************************************************************
     <p>Description:发送消息回调 </p>
     ***************************************************************************************/

    @Override
    public void onSendUcsMessage(UcsReason reason, UcsMessage message) {
        // A null reason skips both the log and the ACTION_MSG broadcast, so no send result reaches
        // the UI in that case.
        if (reason != null) {
            CustomLog.v("消息发送:" + reason.getReason());
            sendBroadcast(new Intent(UIDfineAction.ACTION_MSG).putExtra("reason", reason.getReason()));
        }
    }

    /**
     * Attachment download progress is ignored; unlike file send progress, no broadcast is sent.
     */
    @Override
    public void onDownloadAttachedProgress(String msgId, String filePath, int result,
                                           int totalSize) {

    }


    /**************************************************************************************
     <p>Description: 回传拍照和录像后的文件路径 </p>
     ***************************************************************************************/
    @Override
    public void onCameraCapture(String imagePath) {

    }
}
