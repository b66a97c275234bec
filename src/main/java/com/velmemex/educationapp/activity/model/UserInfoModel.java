/*
 * Plain holder of a user's profile fields; every field is public and is read or set directly, with
 * no checks.
 */
package com.velmemex.educationapp.activity.model;

public class UserInfoModel {
	public String cardNo;
	public int ShoppingCount;
	public int sex;
	public String phone;
	public int age;
	public int userId;
	public int personId;
	public String userName;
	public int mark;
	public String realName;
	public String PicUrl;
	public String HeadImgFileName;
	/**
	 * Prints every field, so the output includes phone, card number and real name.
	 */
	@Override
	public String toString() {
		return "UserInfoModel [cardNo=" + cardNo + ", ShoppingCount="
				+ ShoppingCount + ", sex=" + sex + ", phone=" + phone
				+ ", age=" + age + ", userId=" + userId + ", personId="
				+ personId + ", userName=" + userName + ", mark=" + mark
				+ ", realName=" + realName + ", PicUrl=" + PicUrl
				+ ", HeadImgFileName=" + HeadImgFileName + "]";
	}

}
