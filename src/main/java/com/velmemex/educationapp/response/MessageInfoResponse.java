/*
 * Carries a single message model as its payload.
 */
package com.velmemex.educationapp.response;

public class MessageInfoResponse extends BaseResponse{
    /**
     * Fully qualified because an unqualified MessageInfoModel in this package names the response
     * package's own class, the one MessageListModel uses.
     */
    private com.velmemex.educationapp.entity.MessageInfoModel Info;

    public com.velmemex.educationapp.entity.MessageInfoModel getInfo() {
        return Info;
    }

    public void setInfo(com.velmemex.educationapp.entity.MessageInfoModel info) {
        Info = info;
    }
}
