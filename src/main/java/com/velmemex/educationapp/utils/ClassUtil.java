/*
 * Keeps the user's class and course selections, stored as lists in shared preferences, in step
 * with a class-picker popup and the server. One shared instance keeps the context and preference
 * helper from the first getInstance call, plus two static lists. The getters clear and refill
 * those lists in place, so an adapter holding them sees each refresh. Choosing a class in the
 * popup, or a course through setCourseChange, rewrites the isShow flags and saves the lists. It
 * then posts the stored token, class id and course id to the server, and replies are only logged.
 */
package com.velmemex.educationapp.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.LearnCourseInfoModel;
import com.velmemex.educationapp.entity.SaveClassEntity;
import com.velmemex.educationapp.entity.SubmitClassAndCourseEntity;
import com.velmemex.educationapp.mInterface.ClassUtilInterface;
import com.velmemex.educationapp.response.ClassInfoEntity;
import com.velmemex.educationapp.view.MyPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.http.HttpParams;
import org.selreza.com.cn.httputils.ICallBackJson;
import org.selreza.com.cn.httputils.WebHttpConnection;
import org.selreza.com.cn.utils.HttpParamsUtil;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

/** 
 * 课程学习管理
 */
public class ClassUtil implements ICallBackJson {
	private final static String TAG="ClassUtil";
	private static ClassUtil classUtil;
	private static Context mContext;
	private static SharedPreferencesUtil shareUtil;
	// 单例实现 要保证方法内调用单例时  成员不为空
	private static List<ClassInfoEntity> classInfoList;
	private static List<LearnCourseInfoModel> courseInfoModelList;
	private MyPopupWindow classPopupWindow;
	private ClassUtilInterface classUtilInterface;
	private WebHttpConnection webHttpConnection;
	private HttpParams httpParams;
	/*** 获取单例**/
	public static ClassUtil getInstance(Context context,SharedPreferencesUtil shareUtils){
		// Only the first call stores context and shareUtils; later calls return the same instance
		// and ignore their arguments, so the first caller's context is the one used for popups and
		// requests.
		if(classUtil==null){
			classUtil=new ClassUtil();
			classInfoList=new ArrayList<ClassInfoEntity>();
			courseInfoModelList=new ArrayList<LearnCourseInfoModel>();
			mContext = context;
			shareUtil = shareUtils;
		}
		return classUtil;  
	}
	/*** 获取班级List**/
	public List<ClassInfoEntity> getClassList() {
		if(classInfoList==null){
			classInfoList=new ArrayList<ClassInfoEntity>();
		}
		// The list is refilled in place rather than replaced, so the popup adapter, which holds
		// this same list, shows the fresh data; the course list is refreshed alongside.
		classInfoList.clear();
		classInfoList.addAll(SaveUserInfoUtils.getAllClassList(shareUtil));
		getCourseList();
		return classInfoList;
	}
	/*** 修改课程**/
	public void setCourseChange(LearnCourseInfoModel courseInfo) {
		// Selects a course within the first class flagged isShow. Every course in that class is
		// unflagged, the one whose id matches is flagged, and all are renumbered from 1 (three
		// courses get indexes 1, 2, 3) before the class list is saved. If no class is flagged
		// nothing is saved, but the submit still runs.
		List<ClassInfoEntity> listClass=getClassList();
		for (ClassInfoEntity classEntity : listClass) {
			if(classEntity.isIsShow()){
				LearnCourseInfoModel courseInfoModel;
				for (int i = 0; i < classEntity.getCourseList().size(); i++) {
					courseInfoModel=classEntity.getCourseList().get(i);
					if(courseInfoModel.isIsShow()){
						courseInfoModel.setIsShow(false);
					}
					if(courseInfoModel.getCourseId()==courseInfo.getCourseId()){
						courseInfoModel.setIsShow(true);
					}
					courseInfoModel.setIndex(i+1);
				}
				courseInfoModelList.clear();
				courseInfoModelList.addAll(classEntity.getCourseList());
				SaveUserInfoUtils.saveUserClass(shareUtil, listClass);
				break;
			}
		}
		submitClassAndCourse();
	}
	/*** 获取课程List**/
	public List<LearnCourseInfoModel> getCourseList() {
		// When no saved class entity exists, the list keeps its previous contents; either way its
		// items are renumbered from 1.
		SaveClassEntity classEntity=ShareInfoUtils.getClassList(shareUtil);
		if(classEntity!=null){
			courseInfoModelList.clear();
			courseInfoModelList.addAll(classEntity.getCourseList());
		}
		if(courseInfoModelList.size()!=0){
			for (int i = 0; i < courseInfoModelList.size(); i++) {
				courseInfoModelList.get(i).setIndex(i+1);
			}
		}
		return courseInfoModelList;
	}
	/*** 判断班级数量是否超过一**/
	public boolean checkListSize(){
		getClassList();
		if(classInfoList.size()>1){
			return true;
		}else{
			return false;
		}
	}
	/*** 获取班级ListAdapter*/
	private CommonAdapter getClassAdapter() {
		getClassList();
		// The adapter is handed the shared classInfoList itself, so later getClassList calls
		// change what it shows once notifyAdapter runs.
		CommonAdapter<ClassInfoEntity> classAdapter=new CommonAdapter<ClassInfoEntity>(mContext, R.layout.item_fragment_main_popup, classInfoList){
			@Override
			public void convert(ViewHolder helper, final ClassInfoEntity classInfoEntity) {
				setClassHolder(helper,classInfoEntity);
			}
		};
		return classAdapter;
	}
	/*** 设置班级ListHolder**/
	private void setClassHolder(ViewHolder helper,final ClassInfoEntity classInfoEntity) {
		helper.setText(R.id.item_fragment_main_popup_name_tv, classInfoEntity.getClassName());
		if(classInfoEntity.isIsShow()){
			helper.setTextColor(R.id.item_fragment_main_popup_name_tv, R.color.main_select);
		}else{
			helper.setTextColor(R.id.item_fragment_main_popup_name_tv, R.color.main_text_color);
		}
		helper.setOnClickListener(R.id.item_fragment_main_popup_name_tv, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Picking the class that is already selected only closes the popup; in both cases
				// the current stored selection is posted.
				if(!classInfoEntity.isIsShow()){
					setClassListChange(classInfoEntity);
					classPopupWindow.notifyAdapter();
				}
				classPopupWindow.dismiss();
				submitClassAndCourse();
			}
		});
	}
	/*** 上传操作**/
	private void submitClassAndCourse(){
		// The connection and params are created once and reused for every submit; the same params
		// object gets its header and JSON body set again on each call.
		if(webHttpConnection==null){
			webHttpConnection=new WebHttpConnection(this);
		}
		if(httpParams==null){
			httpParams=new HttpParams();
		}
		SubmitClassAndCourseEntity submitEntity=new SubmitClassAndCourseEntity();
		// Token, class id and course id are read back from preferences, so the selection must
		// already be saved when this runs, as both callers ensure.
		submitEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
		submitEntity.setClassId(ShareInfoUtils.getClassId(shareUtil));
		submitEntity.setCourseId(ShareInfoUtils.getCourseId(shareUtil));
		HttpParamsUtil.setHttpParamsHead(mContext,httpParams,"https://api.example/api/Course/SubmitSelectedCourse");
		httpParams.putJsonParams(JSON.toJSONString(submitEntity));
		webHttpConnection.jsonPostValueRemoveCache("https://api.example/api/Course/SubmitSelectedCourse", httpParams, 1);
	}
	
	/*** 设置修改班级true**/
	private void setClassListChange(ClassInfoEntity classEntity) {
		// resetClassList runs on the whole list before the chosen class, and its first course if
		// it has one, are flagged as selected. The list is then saved and broadcast code 0 is
		// sent.
		SaveUserInfoUtils.resetClassList(classInfoList);
		classEntity.setIsShow(true);
		if(classEntity.getCourseList().size()!=0){
			classEntity.getCourseList().get(0).setIsShow(true);
		}
		SaveUserInfoUtils.saveUserClass(shareUtil, classInfoList);
		BroadcaseUtils.sendBroadcase(mContext,0);
	}
	/*** 展示班级Popupwindow**/
	public void showClassPopupWindow(View view){
		// The popup and its adapter are built once, on the first show; later shows reuse them and
		// only refresh the adapter.
		if(classPopupWindow==null){
			getClassPopupWindow();
		}
		classPopupWindow.showAsDropDown(view);
		classPopupWindow.notifyAdapter();
	}
	/*** 获取班级pupwindow**/
	private void getClassPopupWindow() {
		classPopupWindow=new MyPopupWindow(mContext);
		setPopupWindow(classPopupWindow);
		classPopupWindow.setRecycleViewAdapter(getClassAdapter());
	}
	private void setPopupWindow(MyPopupWindow popupwindow){
		// 1 即纵向列表，由MyPopupWindow据此生成LayoutManager
		popupwindow.setRecyclerViewLayoutManager(1);
		popupwindow.setDismissListener(dismissListener);
	}
	
	
	// 弹窗关闭时通知回调接口
		private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// The callback may never have been set, so the null check lets the popup close
				// without one.
				if(classUtilInterface!=null){
					classUtilInterface.popupDismiss();
				}
			}
		};
		public void setClassUtilInterface(ClassUtilInterface classUtilInterface) {
			this.classUtilInterface = classUtilInterface;
		}
	
	@Override
	public void requestJsonOnSucceed(String Json, int msgFlag) {
		Log.d(TAG, "requestJsonOnSucceed: "+Json);
	}
	@Override
	public void requestJsonOnError(int msgFlag) {
		
	}
	
	
}
