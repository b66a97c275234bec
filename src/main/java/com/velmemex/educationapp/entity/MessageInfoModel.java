package com.velmemex.educationapp.entity;

import java.io.Serializable;

/**
 * Describes a message with a title, content, two confirmation flags and an optional nested
 * LiveInfoModel.
 */
public class MessageInfoModel implements Serializable {
    private String Title;
    private String Content;
    /**
     * Both flags default to false and are independent, so a message can be marked Confirmed while
     * CanShowConfirmBtn is false.
     */
    private boolean CanShowConfirmBtn;
    private boolean Confirmed;
    /**
     * HasLiveType and LiveInfo are set separately, and nothing keeps LiveInfo non-null when
     * HasLiveType is true. Readers should null-check LiveInfo rather than rely on the flag.
     */
    private boolean HasLiveType;
    private LiveInfoModel LiveInfo;

    public LiveInfoModel getLiveInfo() {
        return LiveInfo;
    }

    public void setLiveInfo(LiveInfoModel liveInfo) {
        LiveInfo = liveInfo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public boolean isCanShowConfirmBtn() {
        return CanShowConfirmBtn;
    }

    public void setCanShowConfirmBtn(boolean canShowConfirmBtn) {
        CanShowConfirmBtn = canShowConfirmBtn;
    }

    public boolean isConfirmed() {
        return Confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        Confirmed = confirmed;
    }

    public boolean isHasLiveType() {
        return HasLiveType;
    }

    public void setHasLiveType(boolean hasLiveType) {
        HasLiveType = hasLiveType;
    }
}
