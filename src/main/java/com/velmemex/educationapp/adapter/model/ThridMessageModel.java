/*
 * Carries a third-party login's id, nickname, icon, login type and phone-binding value. Each field
 * is private and reached only through its plain getter and setter. Implementing Serializable lets
 * the whole object be written and restored through Java serialization.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;

/**
 * 第三方登陆实体类
 */
public class ThridMessageModel implements Serializable{
 
	
	private	String thridId;//第三方登陆的id
	private String thridNickName;//第三方登陆的昵称
	private String thridIcon;//第三方登陆的头像
	private String loginType;//登陆类型
	/**
	 * Kept as a String rather than a boolean, so its value is whatever text the setter received.
	 */
	private String bindingPhone;//是否绑定手机
	
	
	
	public String getThridId() {
		return thridId;
	}
	public void setThridId(String thridId) {
		this.thridId = thridId;
	}
	public String getThridNickName() {
		return thridNickName;
	}
	public void setThridNickName(String thridNickName) {
		this.thridNickName = thridNickName;
	}
	public String getThridIcon() {
		return thridIcon;
	}
	public void setThridIcon(String thridIcon) {
		this.thridIcon = thridIcon;
	}
	public String getLoginType() {
		return loginType;
	}
	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}
	public String getBindingPhone() {
		return bindingPhone;
	}
	public void setBindingPhone(String bindingPhone) {
		this.bindingPhone = bindingPhone;
	}
	

}
