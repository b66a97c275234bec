/*
 * Holds an icon's int type, display name and image address as serializable get/set properties with
 * no checks.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class IconInfoModel implements Serializable{
    /**
     * Reads 0 if never set; any set of valid type values is kept outside this class.
     */
    private int IconType;
    private String IconName;
    /**
     * Stored exactly as given, so a null or malformed address passes through unchanged.
     */
    private String IconUrl;

    public int getIconType() {
        return IconType;
    }

    public void setIconType(int iconType) {
        IconType = iconType;
    }

    public String getIconName() {
        return IconName;
    }

    public void setIconName(String iconName) {
        IconName = iconName;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }
}
