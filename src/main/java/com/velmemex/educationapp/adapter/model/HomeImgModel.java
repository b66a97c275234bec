/*
 * Holds one home carousel image: its image URL, the URL to open on tap, and a click state.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

/**
 * 首页轮播图实体类
 *
 *
 */
public class HomeImgModel implements Serializable {
    private String ImgUrl;
    private String OpenUrl;
    /**
     * The state is a string rather than a boolean or int, so any comparison with 0 or 1 has to be
     * done as text.
     */
    private String IsClicked; // 点击状态（0还没点击、1点击了）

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

    public String getIsClicked() {
        return IsClicked;
    }

    public void setIsClicked(String isClicked) {
        IsClicked = isClicked;
    }
}
