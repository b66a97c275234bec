/*
 * A Serializable bean of user profile values, with plain getters and setters and no checks, so it
 * can go into an Intent or Bundle as one extra. Every field holds Java's default until a setter
 * runs: 0 for the ints, null for the strings and false for the flags.
 */
package com.velmemex.educationapp.activity.model;

import java.io.Serializable;

public class UserInfoChangeModel implements Serializable {
    private int UserId;
    private String UserName;
    private String RealName;
    private String Phone;
    /**
     * Stored as a bare int; this class gives its values no meaning and checks no range.
     */
    private int Sex;
    private int Age;
    private String CardNo;
    private String PicUrl;
    /**
     * The boolean getters keep the Is prefix of these fields, which gives names like
     * isIsHasManyTrainingInstitution. Tools that derive property names from getters see those
     * forms.
     */
    private boolean IsHasManyTrainingInstitution;
    private boolean IsHasRealName;
    private boolean IsHasCardNo;
    /**
     * Also a bare int, with no unit given here.
     */
    private int AuditionDuration;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public boolean isIsHasManyTrainingInstitution() {
        return IsHasManyTrainingInstitution;
    }

    public void setIsHasManyTrainingInstitution(boolean isHasManyTrainingInstitution) {
        IsHasManyTrainingInstitution = isHasManyTrainingInstitution;
    }

    public boolean isIsHasRealName() {
        return IsHasRealName;
    }

    public void setIsHasRealName(boolean isHasRealName) {
        IsHasRealName = isHasRealName;
    }

    public boolean isIsHasCardNo() {
        return IsHasCardNo;
    }

    public void setIsHasCardNo(boolean isHasCardNo) {
        IsHasCardNo = isHasCardNo;
    }

    public int getAuditionDuration() {
        return AuditionDuration;
    }

    public void setAuditionDuration(int auditionDuration) {
        AuditionDuration = auditionDuration;
    }
}
