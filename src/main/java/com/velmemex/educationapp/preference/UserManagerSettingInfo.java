/*
 * Stores a UserSettingModel as one JSON string under a single key in the "settingInfo" preference
 * file. It reads and writes through PreferenceHelper and converts with fastjson. If the stored
 * value is missing or empty, a default model is created and saved before it is returned. Clean
 * writes an empty string, so the next read recreates those defaults.
 */
package com.velmemex.educationapp.preference;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.velmemex.educationapp.activity.model.UserSettingModel;

import java.io.Serializable;

import org.kymjs.kjframe.utils.PreferenceHelper;

public class UserManagerSettingInfo implements Serializable {
	private static String SettingShareName = "settingInfo";//设置信息
    private static String SettingJson = "settingJson";//设置信息
    
	public static UserSettingModel GetUserSettingModel(Context con) {
    	UserSettingModel userSettingModel = null;
		String json = PreferenceHelper.readString(con, SettingShareName,SettingJson);
		if(json!=null && !json.isEmpty() && json.length()>0){
			userSettingModel = JSON.parseObject(json, UserSettingModel.class);
		}else{
			userSettingModel = new UserSettingModel();
			SetUserSettingModel(con , JSON.toJSONString(userSettingModel));
		}
		return userSettingModel;
    }
	public static void SetUserSettingModel(Context con, String json) {
    	PreferenceHelper.write(con,SettingShareName,SettingJson,json);
    }
	public static void Clean(Context con) {
        PreferenceHelper.write(con,SettingShareName,SettingJson,"");
    }
    /**
     * Alias of GetUserSettingModel, so it also saves defaults when nothing is stored.
     */
    public static UserSettingModel getUser(Context con) {
        return GetUserSettingModel(con);
    }   
   
}
