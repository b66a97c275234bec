/*
 * Starts a video download for one course section unless its target file already exists. The path
 * sits in the app's external files directory and is named from the user ID, course ID and section
 * ID. The DownloadManager obtained from DownloadService then receives the section model, the path,
 * a callback, the course image, the course ID, the user ID and the teacher name.
 */
package com.velmemex.educationapp.download;

import android.content.Context;
import android.widget.Toast;

import com.lidroid.xutils.exception.DbException;
import com.velmemex.educationapp.response.CourseSectionInfoModel;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import java.io.File;

import org.selreza.com.cn.utils.SharedPreferencesUtil;

public class DownLoadUtil {

	/**
	 * 处理点击下载事件
	 */
	public static void download(Context context,CourseSectionInfoModel videoInfoModel,String courseImgUrl,int courseId,String teacherName) {
		DownloadManager downloadManager = DownloadService.getDownloadManager(context);
		SharedPreferencesUtil shareUtil = new SharedPreferencesUtil(context);
		File dir = context.getExternalFilesDir(null);
		// getExternalFilesDir returns null when shared storage is unavailable; the method then
		// returns with no download and no message.
		if(dir == null) return;
		//保存文件的路径
		String target = dir.getAbsolutePath()+"/"+ShareInfoUtils.getUserID(shareUtil)+"$"+courseId+"&"+videoInfoModel.getSectionId()+".mp4";
		File file = new File(target);
		if(!file.exists()){
			try {				
				downloadManager.addNewDownload(videoInfoModel,target, true, true,new DownloadRequestCallBack(),courseImgUrl,courseId,ShareInfoUtils.getUserID(shareUtil),teacherName);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		else{
			// A duration of 0 equals Toast.LENGTH_SHORT.
			Toast.makeText(context, "该文件已存在", 0).show();
		}      
	}
}
