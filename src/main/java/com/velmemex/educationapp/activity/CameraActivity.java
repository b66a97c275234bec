/*
 * Lets the user pick a profile picture from the gallery or take one with the camera, then uploads
 * it. Either source is passed to the system crop action, which returns a 150 by 150 square Bitmap
 * to setPicToView. That method optionally rounds the bitmap, saves it, and posts it as Base64 with
 * the user id. A successful reply stores the returned info in SysConfig.TOUXIANG_URL, and the
 * screen then closes. takePhoto must run before a REQUEST_TAKE_PHOTO result arrives, because that
 * result reads back the file path takePhoto stored in allPath.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.request.UploadingPhotoEntity;
import com.velmemex.educationapp.response.HeadImgResponse;
import org.selreza.com.cn.utils.BitMapHelp;
import org.selreza.com.cn.utils.FileUtil;
import com.velmemex.educationapp.util.SysConfig;
import com.velmemex.educationapp.util.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.selreza.com.cn.utils.BitmapUtil;

public class CameraActivity extends BaseTPActivity implements View.OnClickListener {
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them, so each
     * must stay distinct from the others.
     */
    public static final int REQUEST_TAKE_PHOTO = 101;// 启动相机拍照
    public static final int REQUEST_LOCAL_IMG = 102;// 系统相册
    public static final int RESULT_CUT_IMG = 103;// 结果处理图片

    private TextView local_pic, take_photo, cancel;

    /**
     * Folder under the external storage root where takePhoto writes captured images; it must exist
     * or be created before the camera is launched.
     */
    String FILE_PATH = "/HaierCk/image";
    /**
     * Read in setPicToView: 1 makes the cropped photo round before it is saved and uploaded, and
     * any other value keeps it square.
     */
    private int flag = 1;// 1:圆形图片 2非

    Bitmap bitmap;
    String sdcardPath; // 文件的路径
    Drawable headDrawable = null;
    /**
     * Full path of the file the camera is told to write; set in takePhoto and read when
     * REQUEST_TAKE_PHOTO returns, and kept in the saved instance state because the activity can be
     * recreated while the camera app is in front.
     */
    String allPath;
    Bitmap photo;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_camera);
        local_pic = (TextView) findViewById(R.id.local_pic);
        take_photo = (TextView) findViewById(R.id.take_photo);
        cancel = (TextView) findViewById(R.id.cancel);
        setOnClickEvent();
    }

    protected void setOnClickEvent() {
        local_pic.setOnClickListener(this);
        take_photo.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("allPath", allPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Brings allPath back so the camera result can still find its file after the activity is
        // recreated.
        allPath = savedInstanceState.getString("allPath");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; each branch tests for output instead. The captured file must
        // have a length above zero (File.length gives 0 for a missing file), and gallery and crop
        // results must carry an Intent.
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO: // 照相的请求码
                // allPath must already have been set by takePhoto, in this instance or in a
                // restored one, before this case runs.
                File file = new File(allPath);
                if (file.length() > 0) {
                    Uri imageUri = Uri.fromFile(file);
                    if (imageUri != null) {
                        startPhotoZoom(imageUri);
                    }
                }

                break;
            case REQUEST_LOCAL_IMG:// 相册的请求码

                if (data != null) {
                    startPhotoZoom(data.getData());// 裁剪图片
                }

                break;
            case RESULT_CUT_IMG:// 裁剪的请求码

                if (data != null) {
                    setPicToView(data);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 打开相机拍照，照片保存到SD卡目录下
     */

    private void takePhoto() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String path = Environment.getExternalStorageDirectory() + FILE_PATH;

        if (FileUtil.makeDir(path)) {

            // The name is the current time to the second plus .jpg; allPath uses the same name so
            // the result handler opens the file the camera wrote.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-ddHH-mm-ss");// 设置日期格式

            String photoName = df.format(new Date()) + ".jpg";

            allPath = Environment.getExternalStorageDirectory() + FILE_PATH
                    + "/" + photoName;

            Uri imageUri = Uri.fromFile(new File(path, photoName));

            // EXTRA_OUTPUT makes the camera write the full image to that file rather than return
            // it in the result Intent.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // 照相
            startActivityForResult(cameraIntent, REQUEST_TAKE_PHOTO);
            overridePendingTransition(R.anim.enter_righttoleft,
                    R.anim.exit_righttoleft);
        } else {
            // The folder could not be created, so the camera is not launched and a no-SD-card
            // toast is shown.
            ToastorByShort(R.string.no_sd);
        }

    }

    /**
     * 启动系统相册
     */
    private void getLocalPohot() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);

        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, REQUEST_LOCAL_IMG);
        overridePendingTransition(R.anim.enter_righttoleft,
                R.anim.exit_righttoleft);
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Passes the image to the system crop action; its result comes back under RESULT_CUT_IMG
        // and is handled by setPicToView.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // Asks the crop app to return the cropped Bitmap in the result extras under the key
        // "data", which setPicToView reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, RESULT_CUT_IMG);
        overridePendingTransition(R.anim.enter_righttoleft,
                R.anim.exit_righttoleft);
    }

    /**
     * 设置图片
     *
     * @param picdata
     */
    private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        // An IOException from the bitmap helpers ends the method before the upload call, and
        // nothing is shown to the user.
        try {
            if (extras != null) {
                photo = (Bitmap) extras.getParcelable("data");

                if (photo != null) {
                    // With flag 1 the rounded copy is both saved and uploaded; otherwise the
                    // cropped bitmap itself is saved and uploaded.
                    if (1 == flag) {
                        bitmap = BitMapHelp.toRoundBitmap(photo);

                        sdcardPath = BitMapHelp.saveBitmapToFile(bitmap);

                        uplodingPhoto(bitmap);

                    } else {
                        sdcardPath = BitMapHelp.saveBitmapToFile(photo);

                        uplodingPhoto(photo);
                    }

                }

            }
        } catch (IOException e) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.local_pic:
                getLocalPohot();
                break;

            case R.id.take_photo:
                takePhoto();
                break;

            case R.id.cancel:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 上传头像
     */

    private void uplodingPhoto(Bitmap bitmap) {
        // The image travels as a Base64 string in a JSON body, together with the user id from
        // preferences, which is 0 when none is stored.
        String imgBase64 = BitmapUtil.bitmapToString(bitmap);
        UploadingPhotoEntity uploadPhoto = new UploadingPhotoEntity();
        uploadPhoto.setUserid((Integer) sharedPreferencesUtil.getData(
                "userId", 0));
        uploadPhoto.setContent(imgBase64);
        // The server-side name is today's value from TimeUtils followed by the user id, so a day
        // value D and user 7 give "D7".
        String fileName = String.valueOf(TimeUtils.getToday());
        uploadPhoto.setHeadImgFileName(fileName
                + (Integer) sharedPreferencesUtil.getData("userId", 0));
        httpParams.putJsonParams(getJsonStringByObject(uploadPhoto));
        // msgFlag 1 routes the reply to case 1 of requestJsonOnSucceed.
        webHttpconnection.jsonPostValueRemoveCache(
                "http://api.example/api/setting/UploadUserImg", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        Log.i("tag", json);
        switch (msgFlag) {
            case 1:
                HeadImgResponse response = (HeadImgResponse) getTByJsonString(json, HeadImgResponse.class);

                // Only a successful reply replaces the avatar URL held in SysConfig. The server
                // message is shown and the screen closes either way.
                if (response.isMsg()) {
                    SysConfig.TOUXIANG_URL = response.getInfo();
                }
                ToastorByShort(response.getMessage());
                finish();
                break;
            default:
                break;
        }

    }

}
