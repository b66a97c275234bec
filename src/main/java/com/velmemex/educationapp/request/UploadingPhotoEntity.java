/*
 * Carries an int user id, text Content and a HeadImgFileName for a picture upload, with a fixed
 * serialVersionUID.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

/**
 * 图片上传实体类
 */
public class UploadingPhotoEntity implements Serializable {
    /**
     * Declared explicitly, so Java serialization uses 1 instead of computing an id from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Static accessor exposing that constant.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
    public int getUserid() {
        return Userid;
    }
    public void setUserid(int userid) {
        Userid = userid;
    }
    private int Userid;
    private String Content;
    private String HeadImgFileName;
    public String getContent() {
        return Content;
    }
    public void setContent(String content) {
        Content = content;
    }
    public String getHeadImgFileName() {
        return HeadImgFileName;
    }
    public void setHeadImgFileName(String headImgFileName) {
        HeadImgFileName = headImgFileName;
    }
}
