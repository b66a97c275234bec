/*
 * Serializable model of one evaluation: its text, the author's head image URL and user name, a
 * learning progress string and the assessment time.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class EvaluationInfoModel implements Serializable {
    private String Content;
    /**
     * HeadImgUrl is only stored here; nothing in this class fetches the image.
     */
    private String HeadImgUrl;
    private String UserName;
    /**
     * LearnProgress and AssessTime are Strings, so no number or date parsing happens here; callers
     * display or convert them as they are.
     */
    private String LearnProgress;
    private String AssessTime;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getLearnProgress() {
        return LearnProgress;
    }

    public void setLearnProgress(String learnProgress) {
        LearnProgress = learnProgress;
    }

    public String getAssessTime() {
        return AssessTime;
    }

    public void setAssessTime(String assessTime) {
        AssessTime = assessTime;
    }
}
