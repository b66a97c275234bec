// Plain stand-in: group details; a group is a live room, its members those in this process who joined it.
package com.tencent;

import com.tencent.ilivesdk.core.ILiveRoomManager;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupManager {

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void getGroupDetailInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfo>> cb) {
        String joined = ILiveRoomManager.getInstance().getIMGroupId();
        List<TIMGroupDetailInfo> infos = new ArrayList<TIMGroupDetailInfo>();
        for (String id : groupIds) {
            infos.add(new TIMGroupDetailInfo(id, id.equals(joined) ? 1 : 0));
        }
        cb.onSuccess(infos);
    }
}
