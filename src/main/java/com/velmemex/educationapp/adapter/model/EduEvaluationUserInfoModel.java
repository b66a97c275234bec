/*
 * Serializable record of one user's evaluation: who wrote it, their image, when, what and the star
 * rating, with plain accessors that neither check nor convert values.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

public class EduEvaluationUserInfoModel implements Serializable {
    private String UserName;
    private String UserImg;
    /**
     * Kept as a String exactly as supplied; nothing here parses it as a time.
     */
    private String UserEvaluationTime;
    private String UserEvaluationContent;
    /**
     * No range is enforced; any int passed to the setter is stored as is.
     */
    private int UserEvaluationStar;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserImg() {
        return UserImg;
    }

    public void setUserImg(String userImg) {
        UserImg = userImg;
    }

    public String getUserEvaluationTime() {
        return UserEvaluationTime;
    }

    public void setUserEvaluationTime(String userEvaluationTime) {
        UserEvaluationTime = userEvaluationTime;
    }

    public String getUserEvaluationContent() {
        return UserEvaluationContent;
    }

    public void setUserEvaluationContent(String userEvaluationContent) {
        UserEvaluationContent = userEvaluationContent;
    }

    public int getUserEvaluationStar() {
        return UserEvaluationStar;
    }

    public void setUserEvaluationStar(int userEvaluationStar) {
        UserEvaluationStar = userEvaluationStar;
    }
}
