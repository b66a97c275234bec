/*
 * Manages one live room session for a LiveView. The constructor adds a TIM message listener, and
 * onDestory removes it and clears the view, after which callbacks are ignored. Room entry and exit
 * use the room and host from CurLiveInfo and report the idStatus from MySelfInfo. Commands travel
 * as JSON in custom message data, sent by sendGroupCmd and read by handleCustomCmd.
 */
package com.velmemex.educationapp.presenters;

import android.content.Context;

import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMTextElem;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveMemStatusLisenter;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.core.ILiveRoomOption;
import com.velmemex.educationapp.entity.CurLiveInfo;
import com.velmemex.educationapp.entity.MySelfInfo;
import com.velmemex.educationapp.presenters.viewinface.LiveView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 直播间：进出房间（CurLiveInfo 中的房间号和主播），收发群消息。
 * 文字消息交给 LiveView.refreshText，自定义指令（JSON：userAction、actionParam）中进入房间的通知交给 memberJoin
 */
public class LiveHelper extends Presenter {

    /**
     * 自定义指令：成员进入房间
     */
    private static final int CMD_ENTER_LIVE = 1;
    private LiveView mLiveView;
    private ILiveMemStatusLisenter memStatusLisenter;

    private TIMMessageListener msgListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            for (TIMMessage msg : list) {
                // Own messages are skipped, so a command sent by this client never triggers its
                // own memberJoin.
                if (msg.isSelf() || mLiveView == null) {
                    continue;
                }
                // Falls back to the sender's account id when no profile is attached.
                String name = msg.getSenderProfile() != null ? msg.getSenderProfile().getNickName() : msg.getSender();
                for (int i = 0; i < msg.getElementCount(); i++) {
                    TIMElem elem = msg.getElement(i);
                    if (elem instanceof TIMTextElem) {
                        mLiveView.refreshText(((TIMTextElem) elem).getText(), name);
                    } else if (elem instanceof TIMCustomElem) {
                        handleCustomCmd(new String(((TIMCustomElem) elem).getData()), msg.getSender(), name);
                    }
                }
            }
            // Returning false leaves the messages unconsumed, so other TIM listeners still receive
            // them.
            return false;
        }
    };

    public LiveHelper(Context context, LiveView liveView) {
        mLiveView = liveView;
        TIMManager.getInstance().addMessageListener(msgListener);
    }

    /**
     * Must be set before startEnterRoom, which reads the listener when it builds the join options;
     * a later call does not affect a room already joined.
     */
    public void setRoomMemStatusListener(ILiveMemStatusLisenter lisenter) {
        memStatusLisenter = lisenter;
    }

    public void startEnterRoom() {
        // CurLiveInfo must already hold the host id and room number; both are read at this call.
        ILiveRoomOption option = new ILiveRoomOption(CurLiveInfo.getHostID())
                .setRoomMemberStatusLisenter(memStatusLisenter);
        ILiveRoomManager.getInstance().joinRoom(CurLiveInfo.getRoomNum(), option, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mLiveView != null) {
                    // idStatus is read when the callback runs, not when entry started; failure
                    // details from onError are not passed on.
                    mLiveView.enterRoomComplete(MySelfInfo.getInstance().getIdStatus(), true);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mLiveView != null) {
                    mLiveView.enterRoomComplete(MySelfInfo.getInstance().getIdStatus(), false);
                }
            }
        });
    }

    public void startExitRoom() {
        ILiveRoomManager.getInstance().quitRoom(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mLiveView != null) {
                    // LiveHelper always passes null for the live info.
                    mLiveView.quiteRoomComplete(MySelfInfo.getInstance().getIdStatus(), true, null);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mLiveView != null) {
                    mLiveView.quiteRoomComplete(MySelfInfo.getInstance().getIdStatus(), false, null);
                }
            }
        });
    }

    /**
     * 向房间群组发送自定义指令
     */
    public void sendGroupCmd(int cmd, String param) {
        // Example: sendGroupCmd(1, "x") sends {"userAction":1,"actionParam":"x"}, which
        // handleCustomCmd on other members' devices turns into memberJoin with this sender's id
        // and name.
        JSONObject json = new JSONObject();
        try {
            json.put("userAction", cmd);
            json.put("actionParam", param);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.toString().getBytes());
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        // Both send success and send failure are ignored, so callers get no result.
        ILiveRoomManager.getInstance().sendGroupMessage(msg, new ILiveCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    private void handleCustomCmd(String data, String id, String name) {
        try {
            // Data that is not JSON, or that lacks an int userAction, throws JSONException and is
            // logged and skipped; any other userAction value is ignored, and actionParam is never
            // read.
            if (new JSONObject(data).getInt("userAction") == CMD_ENTER_LIVE) {
                mLiveView.memberJoin(id, name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestory() {
        // Without this, the process-wide TIMManager would keep holding and notifying this
        // listener, and with it this helper.
        TIMManager.getInstance().removeMessageListener(msgListener);
        mLiveView = null;
    }
}
