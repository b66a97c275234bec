/*
 * Callbacks from LiveHelper to the room screen. LiveHelper calls enterRoomComplete and
 * quiteRoomComplete with the current idStatus and a success flag, refreshText for chat text, and
 * memberJoin for the enter-room command. It does not call the other methods.
 */
package com.velmemex.educationapp.presenters.viewinface;

import com.tencent.ilivesdk.data.ILivePushRes;
import com.velmemex.educationapp.entity.LiveInfoJson;
import com.velmemex.educationapp.entity.MemberID;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间的View，由 LiveHelper 回调
 */
public interface LiveView extends MvpView {

    void enterRoomComplete(int id_status, boolean succ);

    /**
     * liveinfo is always null when called from LiveHelper.
     */
    void quiteRoomComplete(int id_status, boolean succ, LiveInfoJson liveinfo);

    void showInviteDialog();

    /**
     * name is the sender's nickname, or the account id when no profile is attached.
     */
    void refreshText(String text, String name);

    void refreshThumbUp();

    void changeCtrlView(boolean bVideoMember);

    boolean showInviteView(String id);

    void cancelInviteView(String id);

    void cancelMemberView(String id);

    void memberJoin(String id, String name);

    void hideInviteDialog();

    void pushStreamSucc(ILivePushRes streamRes);

    void stopStreamSucc();

    void startRecordCallback(boolean isSucc);

    void stopRecordCallback(boolean isSucc, List<String> files);

    void hostLeave(String id, String name);

    void hostBack(String id, String name);

    void refreshMember(ArrayList<MemberID> memlist);

    void linkRoomReq(String id, String name);

    void linkRoomAccept(String id, String strRoomId);
}
