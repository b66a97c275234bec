/*
 * MVP view callback that shows room entries together with the UserServerHelper request info that
 * came with them.
 */
package com.velmemex.educationapp.presenters.viewinface;

import com.velmemex.educationapp.entity.RoomInfoJson;
import com.velmemex.educationapp.presenters.UserServerHelper;

import java.util.ArrayList;

public interface LiveListView extends MvpView {
    void showRoomList(UserServerHelper.RequestBackInfo backinfo, ArrayList<RoomInfoJson> datas);
}
