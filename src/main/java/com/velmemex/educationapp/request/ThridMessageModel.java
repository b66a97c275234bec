/*
 * Describes a third-party login identity: its id, nickname, avatar address, login type and a bound
 * phone number, all stored as strings. Every getter and setter reads or assigns its field
 * directly, with no trimming or checks.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class ThridMessageModel implements Serializable
{
    /**
     * 第三方id
     */
    private String ThridId;
    /**
     * 第三方名字
     */
    private String ThridNickName;
    /**
     * 第三方头像地址
     */
    private String ThridIcon;
    /**
     * 1是微信，2是微博，3是QQ
     */
    private String LoginType;
    /**
     * 手机号
     */
    private String BindingPhone;
    
    public String getThridId()
    {
        return ThridId;
    }

    public void setThridId(String thridId)
    {
        ThridId = thridId;
    }

    public String getThridNickName()
    {
        return ThridNickName;
    }

    public void setThridNickName(String thridNickName)
    {
        ThridNickName = thridNickName;
    }

    public String getThridIcon()
    {
        return ThridIcon;
    }

    public void setThridIcon(String thridIcon)
    {
        ThridIcon = thridIcon;
    }

    public String getLoginType()
    {
        return LoginType;
    }

    /**
     * LoginType is a string, so the 1/2/3 codes named in the field comment are stored as text. Any
     * other value, null included, is accepted unchanged.
     */
    public void setLoginType(String loginType)
    {
        LoginType = loginType;
    }

    public String getBindingPhone()
    {
        return BindingPhone;
    }

    public void setBindingPhone(String bindingPhone)
    {
        BindingPhone = bindingPhone;
    }
   
   
}
