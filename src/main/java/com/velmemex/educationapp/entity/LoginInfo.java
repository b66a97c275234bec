/*
 * Holds the user record returned at login: the session token, profile fields, chat account,
 * institution record and per-institution download rights. It is Serializable along with its nested
 * list entries, so the whole object, token included, can be written out and restored in one piece.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 登录返回的用户信息
 */
public class LoginInfo implements Serializable {
    private int UserId;
    /**
     * Token is the value the request entities send back in their own Token fields.
     */
    private String Token;
    private String UserName;
    private String Phone;
    private String EasemobName;
    /**
     * Serializing this object writes every field, including EasemobPwd and Token.
     */
    private String EasemobPwd;
    private boolean HaeSignIn;
    /**
     * The boolean getter follows the is-prefix form, so it reads isHaeSignIn rather than
     * getHaeSignIn.
     */
    private String RealName;
    /**
     * Sex is an int whose values are not checked here, and an unset value reads as 0.
     */
    private int Sex;
    /**
     * Age and Birthday are stored separately, and nothing here derives one from the other or keeps
     * them in agreement.
     */
    private int Age;
    private String Birthday;
    private String PicUrl;
    private String CardNo;
    private String TLiveSig;
    /**
     * RecordInstitutionId and RecordInstitutionName are independent fields, so nothing ties the
     * name to the id.
     */
    private int RecordInstitutionId;
    private String RecordInstitutionName;
    /**
     * The list holds one entry per institution as supplied. No lookup or de-duplication is done,
     * so duplicate or missing institution ids pass through unchanged, and the list is null until
     * set.
     */
    private List<CanDownLoadVideoListBean> CanDownLoadVideoList;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getEasemobName() {
        return EasemobName;
    }

    public void setEasemobName(String easemobName) {
        EasemobName = easemobName;
    }

    public String getEasemobPwd() {
        return EasemobPwd;
    }

    public void setEasemobPwd(String easemobPwd) {
        EasemobPwd = easemobPwd;
    }

    public boolean isHaeSignIn() {
        return HaeSignIn;
    }

    public void setHaeSignIn(boolean haeSignIn) {
        HaeSignIn = haeSignIn;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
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

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public String getTLiveSig() {
        return TLiveSig;
    }

    public void setTLiveSig(String tLiveSig) {
        TLiveSig = tLiveSig;
    }

    public int getRecordInstitutionId() {
        return RecordInstitutionId;
    }

    public void setRecordInstitutionId(int recordInstitutionId) {
        RecordInstitutionId = recordInstitutionId;
    }

    public String getRecordInstitutionName() {
        return RecordInstitutionName;
    }

    public void setRecordInstitutionName(String recordInstitutionName) {
        RecordInstitutionName = recordInstitutionName;
    }

    public List<CanDownLoadVideoListBean> getCanDownLoadVideoList() {
        return CanDownLoadVideoList;
    }

    public void setCanDownLoadVideoList(List<CanDownLoadVideoListBean> canDownLoadVideoList) {
        CanDownLoadVideoList = canDownLoadVideoList;
    }

    /**
     * The nested class is static so it serializes without an outer LoginInfo. It must stay
     * Serializable, or serializing a LoginInfo with a non-empty list fails with
     * NotSerializableException.
     */
    public static class CanDownLoadVideoListBean implements Serializable {
        private int InstitutionId;
        /**
         * Defaults to false, so an entry built without this flag denies downloads for its
         * institution.
         */
        private boolean CanDownloadVideo;

        public int getInstitutionId() {
            return InstitutionId;
        }

        public void setInstitutionId(int institutionId) {
            InstitutionId = institutionId;
        }

        public boolean isCanDownloadVideo() {
            return CanDownloadVideo;
        }

        public void setCanDownloadVideo(boolean canDownloadVideo) {
            CanDownloadVideo = canDownloadVideo;
        }
    }
}
