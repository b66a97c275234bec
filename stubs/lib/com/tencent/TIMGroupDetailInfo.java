// Plain stand-in: the details of a group (a live room) as the callers read them.
package com.tencent;

public class TIMGroupDetailInfo {

    private final String groupId;
    private final long memberNum;

    public TIMGroupDetailInfo(String groupId, long memberNum) {
        this.groupId = groupId;
        this.memberNum = memberNum;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Gives the id, where TIM returns the group's set name.
     */
    public String getGroupName() {
        return groupId;
    }

    public String getGroupOwner() {
        return "";
    }

    public long getCreateTime() {
        return 0;
    }

    public long getLastInfoTime() {
        return 0;
    }

    public long getLastMsgTime() {
        return 0;
    }

    public long getMemberNum() {
        return memberNum;
    }
}
