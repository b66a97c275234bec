// Plain stand-in: joining and leaving a group always succeeds.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

public class EMGroupManager {

    private static final EMGroupManager INSTANCE = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return INSTANCE;
    }

    public void joinGroup(String groupId) throws EaseMobException {
    }

    public void exitFromGroup(String groupId) throws EaseMobException {
    }
}
