/*
 * Lets the user edit an ID card number and save it to the server. onCreate binds the layout, fills
 * the field from SysConfig.USERCODE and prepares a JSON POST request that is reused for every
 * submit. btnClick either cancels or validates the input, shows a blocking progress dialog and
 * queues the request. The reply arrives in onResponse or onErrorResponse, and both close that
 * dialog. Only a reply whose msg is true copies the sent number into SysConfig.USERCODE and closes
 * the screen with UPDATE_CODE_RESULT; the back paths close it with UPDATE_CODE_CANCEL.
 */
package com.velmemex.educationapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.EditTextWithDelete;
import com.velmemex.educationapp.application.SysApplication;
import com.velmemex.educationapp.protocol.ErrorHelper;
import com.velmemex.educationapp.protocol.JsonPostRequest;
import com.velmemex.educationapp.util.SysConfig;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateShenFenActivity extends BaseFinalActivity{
	/**
	 * Codes shared with the calling screen: RESULT means a number was saved, and CANCEL means the
	 * screen closed without saving.
	 */
	public static int UPDATE_CODE_RESQUEST=10011;
	public static int UPDATE_CODE_RESULT=10012;
	public static int UPDATE_CODE_CANCEL=10013;
	@ViewInject(id = R.id.top_title_title1)
	TextView titleTv;  
	@ViewInject(id = R.id.activity_update_shenfen_layout_shenfen_ed)
	EditTextWithDelete shenfenEd;
	/**
	 * The click attribute routes taps on this view, and on defineTv below, to btnClick.
	 */
	@ViewInject(click="btnClick",id = R.id.top_title_back1)
	ImageView backImg;  
	@ViewInject(click="btnClick",id = R.id.top_title_shopping1)
	TextView defineTv;
	private Context context;
	private ProgressDialog proDialog=null;
	private JsonPostRequest jsonRequest;
	private RequestQueue mRequestQueue;
	/**
	 * Set by checkCode and read by onResponse, which stores it as the new SysConfig.USERCODE, so
	 * it must still hold the number that was sent.
	 */
	private String code;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_shenfen_layout);
		context=this;
		titleTv.setText("身份证号"); 
		if(!SysConfig.USERCODE.equals("")){
			shenfenEd.setText(SysConfig.USERCODE);
		}
		
		mRequestQueue=SysApplication.getInstance().getRequestQueue();
		// One request object serves every submit, and setParam replaces its body before each
		// createRequest. The two this arguments are the success and error listeners.
		jsonRequest=new JsonPostRequest("http://api.example/api/setting/UpdateCode", this, this);
	}
	public void btnClick(View v){
		switch(v.getId()){
		case R.id.top_title_back1:
			setResult(UPDATE_CODE_CANCEL);
			finish();
			break;
		case R.id.top_title_shopping1:
			// Nothing is sent unless validation passes. The dialog is shown before the request is
			// queued, so onResponse or onErrorResponse always has one to dismiss.
			if(checkCode()){
				showDialog();
				Map<String, Object> map=new HashMap<String, Object>();
				map.put("personid", SysConfig.PERSONID);
				map.put("cardNo", code);
				JSONObject json=new JSONObject(map);
				jsonRequest.setParam(json);
				Request request=jsonRequest.createRequest();
				mRequestQueue.add(request);
			}
			break;
		}
	}
	/**验证身份证号
	 **/ 
	private boolean checkCode(){
		// The input is trimmed and must then match in full: 17 digits and one word character. For
		// example "12345678901234567X" (18 characters) passes, and 17 digits alone fail.
		code=shenfenEd.getText().toString().trim();
		if(code.isEmpty()){
			Toast.makeText(context, "身份证号不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}else if(code.matches("\\d{17}\\w{1}")){
			return true;
		}else {
			Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG).show();
			return false;
		}
	}
	private void showDialog(){
		proDialog=new ProgressDialog(context);
		proDialog.setMessage("正在提交，请稍候...");
		// Not cancelable, so the back key cannot dismiss it while the request is pending.
		proDialog.setCancelable(false);
		proDialog.show();
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		proDialog.dismiss();
		Toast.makeText(context,ErrorHelper.getMessage(error, context), 0).show();
	}

	@Override
	public void onResponse(Object object) {
		JSONObject json=(JSONObject)object;
		proDialog.dismiss();
		try {
			// Reads a boolean msg and a string info. A missing key or wrong type throws
			// JSONException, which is only printed, and the screen stays open.
			boolean isSuccess=json.getBoolean("msg");
			if(isSuccess){
				Toast.makeText(context, json.getString("info"), Toast.LENGTH_SHORT).show();
				SysConfig.USERCODE=code;
				setResult(UPDATE_CODE_RESULT);
				finish();
			}else {
				Toast.makeText(context, json.getString("info"), Toast.LENGTH_SHORT).show();
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key reports UPDATE_CODE_CANCEL, the same as the back image in the title bar.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			setResult(UPDATE_CODE_CANCEL);
			finish();
		}
		return false;
	}
}
