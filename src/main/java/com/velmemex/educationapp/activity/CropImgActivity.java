/*
 * Crops an image and uploads it for the current user. The bitmap comes either from the "photo"
 * extra or from the intent's data URI, in which case it is compressed first. The crop button swaps
 * the cropping panel for a preview and stores the cropped bitmap with a time-based name. Upload
 * posts both to the server and reports 214 or 215 to the caller through setResult before
 * finishing. onDestroy recycles any bitmaps still held.
 */
package com.velmemex.educationapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.Time;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.util.CommonLog;
import com.velmemex.educationapp.util.ImageDispose;
import com.velmemex.educationapp.util.LogFactory;
import com.velmemex.educationapp.util.SysConfig;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class CropImgActivity extends BaseFinalActivity {
	@ViewInject(id = R.id.activity_cropimg_civ)
	CropImageView cropImageView;
	private Bitmap srcImg;
	private Bitmap compressedImg;
	private Bitmap croppedImg;
	@ViewInject(click = "btnClick", id = R.id.activity_cropimg_cropbtn)
	Button cropBtn;
	@ViewInject(id = R.id.activity_croppedimg_ll)
	LinearLayout croppedImgRl;
	@ViewInject(id = R.id.activity_cropimg_cropedimg)
	ImageView cropedImg;
	@ViewInject(click = "btnClick", id = R.id.activity_cropedimg_back_btn)
	Button backBtn;
	@ViewInject(click = "btnClick", id = R.id.activity_cropimg_upload)
	Button uploadBtn;
	private CommonLog log = LogFactory.createLog("CropImgActivity");
	private SharedPreferences preference;
	@ViewInject(click = "btnClick", id = R.id.activity_cropimg_cancel1_btn)
	Button cancelCropBtn;
	@ViewInject(id = R.id.activity_cropimg_ll)
	LinearLayout cropimgLl;
	private FinalBitmap finalBitmap;
	private ProgressDialog uploadDialog;
	private String imgName = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actiivty_crop_img);
		Intent intent = getIntent();

		// Without a data URI, the "photo" extra bitmap is shown as is. With a URI, the image is
		// loaded and compressed by ImageDispose.comp, and the full-size source is recycled at once
		// so only the compressed copy stays in memory.
		if (intent.getData() == null) {
			srcImg = (Bitmap) intent.getExtras().getParcelable("photo");
			cropImageView.setImageBitmap(srcImg);
		} else {
			srcImg = getBitmapFromUri(intent.getData());
			if (srcImg == null) {
				// getBitmapFromUri returns null when decoding throws, so an unreadable URI ends
				// the screen before any further setup.
				this.finish();
				return;
			}
			// 压缩图片
			compressedImg = ImageDispose.comp(srcImg);

			if (srcImg != null && !srcImg.isRecycled()) {
				srcImg.recycle();
				srcImg = null;
			}
			cropImageView.setImageBitmap(compressedImg);
		}
		preference = getSharedPreferences(SysConfig.IMG_PREFERENCE, MODE_PRIVATE);

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each bitmap is recycled only if it is still alive, then nulled so a later pass skips it.
		if (srcImg != null && !srcImg.isRecycled()) {
			srcImg.recycle();
			srcImg = null;
		}
		if (croppedImg != null && !croppedImg.isRecycled()) {
			croppedImg.recycle();
			croppedImg = null;
		}
		if (compressedImg != null && !compressedImg.isRecycled()) {
			compressedImg.recycle();
			compressedImg = null;
		}
	}

	// Uri找相片
	private Bitmap getBitmapFromUri(Uri uri) {
		Bitmap photo = null;
		try {
			photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return photo;
	}

	/**
	 * All four buttons route here through ViewInject. The crop step must run before upload, since
	 * upload sends croppedImg and the imgName set there.
	 */
	public void btnClick(View v) {
		int id = v.getId();
		if (id == R.id.activity_cropimg_cropbtn) {//从剪切图片界面切换到加载图片界面
			cropimgLl.setVisibility(View.GONE);
			croppedImg = cropImageView.getCroppedImage();
			imgName = getFileName();
			// 裁剪完成
			cropedImg.setImageBitmap(croppedImg);
			croppedImgRl.setVisibility(View.VISIBLE);
		}

		if (id == R.id.activity_cropimg_cancel1_btn) {
			this.finish();
		}
		if (id == R.id.activity_cropimg_upload) {
			String src = ImageDispose.bitmaptoString(croppedImg);

			uploadImg(src);

		}
		if (id == R.id.activity_cropedimg_back_btn) {//从加载图片界面回到剪切图片界面
			croppedImgRl.setVisibility(View.GONE);
			cropimgLl.setVisibility(View.VISIBLE);
			// Going back discards the cropped bitmap so the next crop starts fresh.
			if (croppedImg != null && !croppedImg.isRecycled()) {
				croppedImg.recycle();
				croppedImg = null;
			}
		}

	}

	// 上传图片至服务端
	private void uploadImg(String src) {
		// Every outcome closes the progress dialog and finishes the screen. The result is 214 on
		// success, 215 on a false msg flag or a network failure, and no result code when the reply
		// is not valid JSON.
		AjaxParams params = new AjaxParams();
		params.put("userid", String.valueOf(SysConfig.USERID));
		params.put("Content", src);
		params.put("HeadImgFileName", imgName);
	
		// 创建final对象http
		FinalHttp fh = new FinalHttp();
		fh.post("http://api.example/api/setting/UploadUserImg", params, new AjaxCallBack() {
			// 这里是回调函数，可以达到线程异步的效果

			@Override
			public void onLoading(long count, long current) {
				super.onLoading(count, current);
				// 等待时候的状态变化
				showDialog();
			}

			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				// 加载成功后的处理
				if (uploadDialog != null) {
					uploadDialog.cancel();
				}
				log.d((String) t);//展示服务器返回的数据数据形式是JSON，string,String。
				try {
					JSONObject jsonObject = new JSONObject((String) t);
					boolean resultFlag = jsonObject.getBoolean("msg");
					if (resultFlag) {
						// Keeps the returned imageFile value in SysConfig.TOUXIANG_URL before
						// reporting 214 to the caller.
						SysConfig.TOUXIANG_URL = jsonObject.getString("imageFile");
						
						
						
						setResult(214);
						CropImgActivity.this.finish();

					} else {
						Toast.makeText(CropImgActivity.this, jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
						setResult(215);
						CropImgActivity.this.finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					CropImgActivity.this.finish();
				}

			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				// 加载失败的处理
				log.d(strMsg);
				if (uploadDialog != null) {
					uploadDialog.cancel();
				}
				Toast.makeText(CropImgActivity.this, strMsg, Toast.LENGTH_SHORT).show();
				setResult(215);
				CropImgActivity.this.finish();
			}
		});
	}

	private void showDialog() {
		// onLoading can fire many times during one upload. The dialog is built once, and
		// ProgressDialog.show already displays it, so later calls only re-show it.
		if (uploadDialog == null) {
			uploadDialog = ProgressDialog.show(this, "", "正在上传");
		}
		uploadDialog.show();
	}
	/**
	 * Concatenates year, month (Time.month is zero-based, hence the +1), day, hour and minute with
	 * no padding. For example, month 3, day 7, hour 9 and minute 5 append "3795" after the year.
	 */
	private String getFileName(){
		
		Time t = new Time();
		t.setToNow(); // 取得系统时间。
		int year = t.year;
		int month = t.month + 1;
		int date = t.monthDay;
		int minute = t.minute;
		int hour = t.hour;
		int sec = t.second;
		String tempStr=year+""+month+""+date+""+hour+""+minute;
		log.d(tempStr);
		return tempStr;
	}
}
