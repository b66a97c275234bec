/*
 * Holds a chat user name and password, a chat id, and a contact's phone and picture URL as a plain
 * Serializable bean with one getter and setter per field. It has no logic, so every field stays
 * null until its setter is called.
 */
package com.velmemex.educationapp.activity.model;

import java.io.Serializable;

public class ChatEntity implements Serializable{

	/**
	 * HuanXinUserName and HxUserName are separate fields with their own accessors, so setting one
	 * leaves the other unchanged.
	 */
	private String HuanXinUserName;
	private String HuanXinPassword;
	private String ChatId;
	private String HxUserName;
	private String Phone;
	private String PicUrl;
	
	public String getHuanXinUserName() {
		return HuanXinUserName;
	}
	public void setHuanXinUserName(String huanXinUserName) {
		HuanXinUserName = huanXinUserName;
	}
	public String getHxUserName() {
		return HxUserName;
	}
	public void setHxUserName(String hxUserName) {
		HxUserName = hxUserName;
	}
	public String getHuanXinPassword() {
		return HuanXinPassword;
	}
	public void setHuanXinPassword(String huanXinPassword) {
		HuanXinPassword = huanXinPassword;
	}
	public String getChatId() {
		return ChatId;
	}
	public void setChatId(String chatId) {
		ChatId = chatId;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public String getPicUrl() {
		return PicUrl;
	}
	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}
}
