// Plain stand-in: join and quit a room (call back success); a text message sent to the room reaches this process's TIM listeners.
package com.tencent.ilivesdk.core;

import com.tencent.TIMGroupTipsElem;
import com.tencent.TIMGroupTipsType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.ilivesdk.ILiveCallBack;

public class ILiveRoomManager {

    private static final ILiveRoomManager INSTANCE = new ILiveRoomManager();

    private int roomId;

    public static ILiveRoomManager getInstance() {
        return INSTANCE;
    }

    /**
     * Any room id joins at once and the option is ignored, where iLive enters the room through its
     * server first.
     */
    public int joinRoom(int roomId, ILiveRoomOption option, ILiveCallBack callBack) {
        this.roomId = roomId;
        ILiveLoginManager.success(callBack, 0);
        ILiveLoginManager.MAIN.post(new Runnable() {
            @Override
            public void run() {
                TIMManager.getInstance().notifyGroupTips(new TIMGroupTipsElem(TIMGroupTipsType.Join));
            }
        });
        return 0;
    }

    public int quitRoom(ILiveCallBack callBack) {
        leave();
        ILiveLoginManager.success(callBack, 0);
        return 0;
    }

    void leave() {
        if (roomId != 0) {
            roomId = 0;
            ILiveLoginManager.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    TIMManager.getInstance().notifyGroupTips(new TIMGroupTipsElem(TIMGroupTipsType.Quit));
                }
            });
        }
    }

    /** 所在房间的群号，不在房间时为null */
    public String getIMGroupId() {
        return roomId == 0 ? null : String.valueOf(roomId);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public int sendGroupMessage(final TIMMessage msg, final ILiveCallBack<TIMMessage> callBack) {
        if (roomId == 0) {
            ILiveLoginManager.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError("ILiveSDK", 8006, "not in a room");
                }
            });
            return 8006;
        }
        msg.setSender(ILiveLoginManager.getInstance().getMyUserId(), true);
        ILiveLoginManager.MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(msg);
                TIMManager.getInstance().notifyNewMessage(msg);
            }
        });
        return 0;
    }
}
