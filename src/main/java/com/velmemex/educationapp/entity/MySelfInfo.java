/*
 * An eagerly created singleton shared by the whole process. getCache fills id and nickName from
 * saved preferences, while idStatus changes only through its setter and is read by LiveHelper when
 * room callbacks arrive.
 */
package com.velmemex.educationapp.entity;

import android.content.Context;

import org.selreza.com.cn.utils.ShareName;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

/**
 * 自己的直播账号信息：id为登录时保存的手机号，nickName为保存的昵称
 */
public class MySelfInfo {
    private static MySelfInfo ourInstance = new MySelfInfo();

    /**
     * Both stay null until getCache runs; after that a missing key gives an empty string instead.
     */
    private String id;
    private String nickName;
    private int idStatus;

    public static MySelfInfo getInstance() {
        return ourInstance;
    }

    private MySelfInfo() {
    }

    public void getCache(Context context) {
        SharedPreferencesUtil sp = new SharedPreferencesUtil(context);
        id = (String) sp.getData(ShareName.UserPhone, "");
        nickName = (String) sp.getData(ShareName.UserNickName, "");
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public int getIdStatus() {
        return idStatus;
    }

    public void setIdStatus(int idStatus) {
        this.idStatus = idStatus;
    }
}
