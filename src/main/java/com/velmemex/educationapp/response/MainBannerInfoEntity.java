/*
 * Pairs an image URL with a URL to open and is the element type of MainAllInfoEntity's banner
 * list. Both are plain strings and are not checked.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class MainBannerInfoEntity implements Serializable {
    private String ImgUrl;
    private String OpenUrl;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getOpenUrl() {
        return OpenUrl;
    }

    public void setOpenUrl(String openUrl) {
        OpenUrl = openUrl;
    }
}
