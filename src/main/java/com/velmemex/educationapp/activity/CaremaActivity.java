/*
 * Lets the user choose a profile picture from the camera or the gallery, crops it to a square and
 * posts it to update the user's head image. A button tap in onClick checks runtime permissions
 * through getAppPermission; when a request is still pending, onRequestPermissionsResult resumes
 * the chosen action. Camera and gallery results arrive in onActivityResult and go to
 * startPhotoZoom, whose cropped bitmap flows through setPicToView into uplodingPhoto. The camera
 * file path lives in allPath, which is kept in the saved-instance Bundle. requestJsonOnSucceed
 * handles the reply for flag 1, stores the returned image info and closes the screen.
 */
package com.velmemex.educationapp.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.transition.Fade;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.UserInfoEntity;
import com.velmemex.educationapp.response.SetUserInfoResponse;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.selreza.com.cn.utils.BitMapHelp;
import org.selreza.com.cn.utils.BitmapUtil;
import org.selreza.com.cn.utils.FileUtil;

/**
 * 选择照片的方式
 */


public class CaremaActivity extends BaseYActivity {

    /**
     * Page name passed to both trackBeginPage in onResume and trackEndPage in onPause, so each
     * visit is reported as one matched begin/end pair.
     */
    private static final String MTA_NAME = "CaremaActivity";
    //    取消
    @BindView(R.id.cancel)
    TextView cancelTv;
    //    拍照
    @BindView(R.id.take_photo)
    TextView takePhoto;
    //    相册
    @BindView(R.id.local_pic)
    TextView localPic;


    /**
     * Permission request codes; they must differ so onRequestPermissionsResult can tell whether to
     * resume the camera or the gallery flow.
     */
    private static final int CODE_FOR_WRITE_PERMISSION_CAREMA = 105;
    private static final int CODE_FOR_WRITE_PERMISSION_PHOTO = 104;

    // 拍照相关常量
    public static final int REQUEST_LOCAL_IMG = 0x66;
    /**
     * Request codes for startActivityForResult, dispatched on in onActivityResult: camera capture,
     * then the crop result.
     */
    public static final int REQUEST_TAKE_PHOTO = 0x65;
    public static final int RESULT_CUT_IMG = 0x67;

    /**
     * Path returned by BitMapHelp.saveBitmapToFile for the last cropped bitmap.
     */
    String sdcardPath;
    /**
     * initData sets this to false, so setPicToView takes the square branch.
     */
    private boolean isRound;//是否是圆形
    /**
     * Subdirectory under external storage where camera captures are written.
     */
    String FILE_PATH = "/SampleApp/image";
    /**
     * Full path of the file the camera app is told to write; takePhoto sets it and the
     * REQUEST_TAKE_PHOTO branch reads it back.
     */
    String allPath;

    @Override
    public void setRootView() {
        super.setRootView();
        // Content transitions exist only from API 21. The feature must be requested before
        // setContentView adds content, which is why this block comes first.
        if (Build.VERSION.SDK_INT >= 21) {
            //过渡动画
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            //允许使用transitions
            getWindow().setEnterTransition(new Fade());
            getWindow().setExitTransition(new Fade());
        }
        setContentView(R.layout.activity_carema);
        ButterKnife.bind(this);
        //paddingTop为状态栏的高度
        setStatusBar(STATE_BAR_HIDE);
    }

    @Override
    public void initData() {
        super.initData();
        isRound = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be destroyed while the camera app is in front; saving allPath lets the
        // capture result still find its file.
        outState.putString("allPath", allPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        allPath = savedInstanceState.getString("allPath");
    }

    @Override
    @OnClick({R.id.cancel, R.id.local_pic, R.id.take_photo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finishAcitivity();
                break;
            case R.id.local_pic:
                // Below API 23 permissions are granted at install time, so the action starts at
                // once.
                if (Build.VERSION.SDK_INT >= 23) {
                    // A false result means a request dialog was started, and the action continues
                    // in onRequestPermissionsResult.
                    if (getAppPermission(CODE_FOR_WRITE_PERMISSION_PHOTO)) {
                        getLocalPhoto();
                    }
                } else {
                    getLocalPhoto();
                }

                break;
            case R.id.take_photo:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (getAppPermission(CODE_FOR_WRITE_PERMISSION_CAREMA)) {
                        takePhoto();
                    }
                } else {
                    takePhoto();
                }

                break;
        }
    }


    @TargetApi(23)
    public boolean getAppPermission(final int type) {
        // The gallery needs only storage access. The camera needs CAMERA plus storage because the
        // photo is written to external storage. An unknown type falls through and returns true.
        switch (type) {
            case CODE_FOR_WRITE_PERMISSION_PHOTO:
                int hasWriteContactsPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
//                    没有权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, type);
                    return false;
                }
                break;
            case CODE_FOR_WRITE_PERMISSION_CAREMA:
                int caremaPermission = checkSelfPermission(Manifest.permission.CAMERA);
                if (caremaPermission != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
//                    没有权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, type);
                    return false;
                }
                break;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any denial closes the screen. For the camera both results must be granted: {GRANTED,
        // DENIED} or a single-entry array finishes. Only the first permission name is compared.
        switch (requestCode) {
            case CODE_FOR_WRITE_PERMISSION_PHOTO:
                if (permissions.length == 0 || grantResults.length == 0 || !permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    finishAcitivity();
                } else {
                    //  这里就是申请权限通过了的时候要做的事情
                    getLocalPhoto();
                }
                break;
            case CODE_FOR_WRITE_PERMISSION_CAREMA:
                if (permissions.length == 0 || grantResults.length < 2 || !permissions[0].equals(Manifest.permission.CAMERA) || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    //  这里就是申请权限不通过的时候要做的事情，没有相机权限是无法拍照的
                    finishAcitivity();
                } else {
                    //  这里就是申请权限通过了的时候要做的事情
                    takePhoto();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A cancelled capture leaves the target file absent or empty,
        // and File.length() then returns 0, so no crop starts.
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                File file = new File(allPath);
                if (file.length() > 0) {
                    Uri uri = Uri.fromFile(file);
                    if (uri != null) {
                        startPhotoZoom(uri);
                    }
                }
                break;
            case REQUEST_LOCAL_IMG:
                // A cancelled pick returns null data, so nothing further happens.
                if (data != null) {
                    startPhotoZoom(data.getData());
                }
                break;
            case RESULT_CUT_IMG:
                // The crop app returns the bitmap inside the Intent extras because return-data is
                // set in startPhotoZoom.
                if (data != null) {
                    setPicToView(data);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 启动照相程序
        // FileUtil.makeDir must report success; otherwise the user is asked to insert an SD card
        // and no capture starts.
        String filepath = Environment.getExternalStorageDirectory() + FILE_PATH;//定义图片存放的路径
        boolean status = FileUtil.makeDir(filepath);
        if (status) {
            // The timestamp has second resolution and no separator between day and hour, so two
            // captures in the same second share a file name.
            String format = "yyyy-MM-ddHH-mm-ss";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            String filename = simpleDateFormat.format(new Date()) + ".jpg";
            // Built from the same directory and file name as the Uri below, so allPath names
            // exactly the file the camera writes.
            allPath = Environment.getExternalStorageDirectory() + FILE_PATH + "/" + filename;
            Uri uri = Uri.fromFile(new File(filepath, filename));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri); // 指定拍照后保存的路径
            startActivityForResult(intent, REQUEST_TAKE_PHOTO); // 运行完成之后，回调图片结果
            // 执行拍照退出动画
            overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
        } else {
            ToastorByShort("请插入sd卡");
        }
    }

    /**
     * 选取本地照片
     */
    private void getLocalPhoto() {
        // Picks from external media images only; the chosen item's Uri comes back as
        // data.getData().
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_LOCAL_IMG);
        // 执行本地相册动画
        overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {

        // The crop request asks for a 1:1 aspect and a 150×150 output. With return-data true, the
        // bitmap is delivered in the result extras under "data" rather than as a file.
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
        intent.putExtra("return-data", true);
        startActivityForResult(intent, RESULT_CUT_IMG);
        // 执行截取退出动画
        overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param picdata
     */
    private void setPicToView(Intent picdata) {
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            try {
                // Reads the "data" extra that the crop app fills because of return-data.
                Bitmap photo = (Bitmap) bundle.getParcelable("data");

                if (photo != null) {
                    // A round bitmap is saved and uploaded only when isRound is true; otherwise
                    // the square crop is used as is.
                    if (isRound) {
                        //保存到sd卡时为圆形；否存为方形
                        Bitmap putPhoto = BitMapHelp.toRoundBitmap(photo);
                        sdcardPath = BitMapHelp.saveBitmapToFile(putPhoto);
                        uplodingPhoto(putPhoto);
                    } else {
                        sdcardPath = BitMapHelp.saveBitmapToFile(photo);
                        uplodingPhoto(photo);
                    }

                }
            } catch (IOException e) {
                // If saving throws, uplodingPhoto is never reached, so nothing is uploaded and the
                // screen stays open.
                e.printStackTrace();
            }
        }
    }

    /**
     * 上传照片
     */
    private void uplodingPhoto(Bitmap bitmap) {
        // The bitmap is turned into a string by BitmapUtil and sent as the content field, together
        // with the stored user token.
        String imgBase64 = BitmapUtil.bitmapToString(bitmap);
        setHttpParamsHead("https://api.learnhub.example/api/Setting/UpdateUserInfo");

        UserInfoEntity model = new UserInfoEntity();
        model.setToken(ShareInfoUtils.getUserToken(shareUtil));
        model.setType("1");//修改类型 1：头像
        model.setContent(imgBase64);
        setHttpParams(model);
        // Message flag 1 is handed back as msgFlag in requestJsonOnSucceed, whose case 1 parses
        // this reply; both must change together.
        webHttpconnection.jsonPostValueRemoveCache("https://api.learnhub.example/api/Setting/UpdateUserInfo", httpParams, 1);
    }

    /**
     * 请求成功后调用方法
     *
     * @param result
     * @param msgFlag
     */
    @Override
    public void requestJsonOnSucceed(String result, int msgFlag) {
        super.requestJsonOnSucceed(result, msgFlag);
        Log.i("tag", result);
        SetUserInfoResponse resp;
        switch (msgFlag) {
            case 1:
                // When ResultCode.checkCode rejects the code, nothing is saved and the activity
                // stays open.
                resp = (SetUserInfoResponse) getTByJsonString(result, SetUserInfoResponse.class);
                if (ResultCode.checkCode(resp.getResultCode(), aty)) {
                    // The head image info is stored only when isMsg is true. The server message is
                    // shown and the screen closes either way.
                    if (resp.isMsg()) {
                        ShareInfoUtils.saveUserHeadImg(shareUtil, resp.getInfo());
                    }
                    ToastorByShort(resp.getMessage());
                    finishAcitivity();
                }
                break;
        }
    }

    /**
     * On API 21+ finishAfterTransition plays the Fade exit transition set in setRootView; older
     * versions simply finish.
     */
    private void finishAcitivity(){
        if (Build.VERSION.SDK_INT >= 21) {
            finishAfterTransition();
        } else {
            this.finish();
        }
    }
}
