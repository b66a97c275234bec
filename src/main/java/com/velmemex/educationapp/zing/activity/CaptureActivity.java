/*
 * Scans a QR code from the camera preview, then runs a two-step check-in with the server. The
 * camera opens only once the screen is resumed and the preview surface exists, whichever happens
 * last, and it asks for one frame at a time. onPreviewFrame decodes each frame and either asks for
 * another frame or stores the text in scanContent and posts the lookup request (flag 1).
 * Confirming the lookup dialog starts the location service. Its handler posts the submit request
 * (flag 2) with the coordinates. requestJsonOnSucceed routes both answers by msgFlag, and once
 * scanContent is set the camera is never opened again.
 */
package com.velmemex.educationapp.zing.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.BaseYActivity;
import com.velmemex.educationapp.activity.ScanResultActivity;
import com.velmemex.educationapp.entity.CaptureEntity;
import com.velmemex.educationapp.entity.CaptureSubmitEntity;
import com.velmemex.educationapp.entity.GaoEntity;
import com.velmemex.educationapp.response.ScanClassMessageResponse;
import com.velmemex.educationapp.response.SubmitScanMessageResponse;
import com.velmemex.educationapp.utils.CommonScanDialog;
import com.velmemex.educationapp.utils.HttpUrlConstant;
import com.velmemex.educationapp.utils.LocationService;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫码签到：识别二维码 → 查询签到信息 → 确定签到（带定位）→ 成功提示或 ScanResultActivity
 */
public class CaptureActivity extends BaseYActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * The same page name goes to the begin and end calls in onResume and onPause, so each visit is
     * tracked as one pair.
     */
    private static final String MTA_NAME = "CaptureActivity";

    @BindView(R.id.capture_titleview)
    TitleView titleView;
    @BindView(R.id.capture_preview_surface)
    SurfaceView previewSurface;

    //二维码内容
    private String scanContent;
    /**
     * Created on the first lookup answer and reused afterwards; its OK listener is replaced on
     * every answer.
     */
    private CommonScanDialog scanDialog;
    /**
     * Started only from the dialog's confirm button; stopped on the first fix and again in
     * onDestroy.
     */
    private LocationService locationService;
    /**
     * Non-null only between a successful Camera.open and releaseCamera; openCamera uses it to
     * avoid opening twice.
     */
    private Camera camera;
    //预览画面就绪时的 holder
    private SurfaceHolder previewHolder;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_capture);
        // The bind has to follow setContentView, because ButterKnife looks the bound views up in
        // the layout inflated there.
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
        locationService = new LocationService(this, true);
        // The surface may be created after onResume has run, so openCamera is called from both
        // places and whichever comes last actually opens the camera.
        previewSurface.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
        // If the surface is not ready yet, openCamera returns and surfaceCreated opens the camera
        // later.
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
        // The camera is released on every pause, since another app can only open it once it is
        // released; onResume reopens it unless a code was already read.
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location handler stops the service only on success, so this call also covers leaving
        // the screen while a location request is still running.
        locationService.stop();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept for openCamera, which needs a holder for setPreviewDisplay.
        previewHolder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before the release, so that a later onResume does not open the camera onto a
        // destroyed surface.
        previewHolder = null;
        releaseCamera();
    }

    /**
     * 预览画面就绪且还没识别出二维码时打开相机，预览并取一帧
     */
    private void openCamera() {
        // Returns when the camera is already open, when no surface exists yet, or when a code has
        // been read; after a successful scan the camera stays closed even if the screen resumes.
        if (camera != null || previewHolder == null || scanContent != null) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(previewHolder);
            camera.startPreview();
            // A one-shot callback delivers a single frame, so each decode finishes before the next
            // frame is requested; onPreviewFrame sets it again when needed.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {//没有相机或未获相机权限
            // If open succeeded but the preview setup threw, camera is already set; releasing it
            // resets the field to null so the guard does not block a later attempt.
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * 识别预览帧中的二维码，没有则取下一帧
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        // The size is read at frame time so the luminance source matches the buffer, for example
        // 1280x720 cropped at (0,0) to the full frame, not mirrored (the last argument false).
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        scanContent = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
        // No code found: scanContent stays null, so the next frame is requested and a later resume
        // may still reopen the camera.
        if (scanContent == null) {
            frameCamera.setOneShotPreviewCallback(this);
        } else {
            // No further frames are requested from here, so scanning stops while the preview stays
            // on screen.
            getScanMessage();
        }
    }

    /**
     * 用 zxing 识别画面中的二维码，识别不出时返回 null
     */
    private String decode(LuminanceSource source) {
        // HybridBinarizer turns luminance into black and white using local thresholds, which copes
        // with uneven lighting in a camera frame.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER trades speed for accuracy; with one-shot frames a slow decode only delays the
        // next frame.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(binaryBitmap, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * 查询二维码对应的班级课程
     */
    private void getScanMessage() {
        showProDialog();
        CaptureEntity captureEntity = new CaptureEntity();
        captureEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        // The scanned text is sent unchanged as the course id.
        captureEntity.setCourseId(scanContent);
        setHttpParamsHead(HttpUrlConstant.SCAN_MESSAGE);
        setHttpParams(captureEntity);
        // Flag 1 sends the answer to setMessageJson through requestJsonOnSucceed.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.SCAN_MESSAGE, httpParams, 1);
    }

    /**
     * 提交签到
     */
    private void submitScanMessage(GaoEntity gaoEntity) {
        CaptureSubmitEntity submitEntity = new CaptureSubmitEntity();
        submitEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        submitEntity.setCourseId(scanContent);
        // Concatenating with "" gives Java's default text form of each coordinate.
        submitEntity.setLatitude(gaoEntity.getLatitude() + "");
        submitEntity.setLongitude(gaoEntity.getLongitude() + "");
        setHttpParamsHead(HttpUrlConstant.SCAN_MESSAGE_SUBMIT);
        setHttpParams(submitEntity);
        // Flag 2 sends the answer to setSubmitJson.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.SCAN_MESSAGE_SUBMIT, httpParams, 2);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        // Flags other than 1 and 2 are ignored here after the base class has handled the answer.
        switch (msgFlag) {
            case 1:
                setMessageJson(json);
                break;
            case 2:
                setSubmitJson(json);
                break;
        }
    }

    private void setMessageJson(String json) {
        ScanClassMessageResponse response = getTByJsonString(json, ScanClassMessageResponse.class);
        if (scanDialog == null) {
            scanDialog = new CommonScanDialog(this);
        }
        scanDialog.show();
        // Success needs both a passing ResultCode.checkCode and isMsg() true; anything else takes
        // the failure branch.
        if (ResultCode.checkCode(response.getResultCode(), aty) && response.isMsg()) {
            scanDialog.setScanStatus(true);
            scanDialog.setSuccessMessage(response.getInfo());
            // Submitting waits for a location fix: the handler posts the submit only when it
            // receives message 2.
            scanDialog.setBtOkOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scanDialog.dismiss();
                    //定位后提交签到
                    showProDialog();
                    locationService.start(locationHandler);
                }
            });
        } else {
            scanDialog.setScanStatus(false);
            // On failure the dialog's OK closes the whole screen, and the server message is shown
            // as a toast at the same time.
            scanDialog.setBtOkOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scanDialog.dismiss();
                    finish();
                }
            });
            ToastorByShort(response.getMessage());
        }
    }

    private void setSubmitJson(String json) {
        SubmitScanMessageResponse response = getTByJsonString(json, SubmitScanMessageResponse.class);
        if (ResultCode.checkCode(response.getResultCode(), aty) && response.isMsg()) {
            // Code type 1 ends with a toast and closes the screen; any other code type opens
            // ScanResultActivity with Codetype and FailMessage in the bundle.
            if (response.getInfo().getCodetype() == 1) {//签到成功
                ToastorByShort(response.getMessage());
                finish();
            } else {//2 不在范围内 3 未报名 4 已签到
                Bundle bundle = new Bundle();
                bundle.putInt("Codetype", response.getInfo().getCodetype());
                bundle.putString("FailMessage", response.getInfo().getFailMessage());
                startNextActivity(bundle, ScanResultActivity.class, true);
            }
        } else {
            // The screen stays open, but scanContent is already set, so the camera is not opened
            // again.
            ToastorByShort(response.getMessage());
        }
    }

    /**
     * The Handler is built while the activity is constructed, so it is bound to that thread's
     * looper. dispatchMessage is overridden, so every message lands here directly: what 2 carries
     * a GaoEntity in obj, what 3 means failure, and other values are ignored. The service is
     * stopped before submitting so that it stops delivering further fixes.
     */
    private Handler locationHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 2://定位成功
                    locationService.stop();
                    submitScanMessage((GaoEntity) msg.obj);
                    break;
                case 3://定位失败
                    ToastorByShort(R.string.qiandao_fail);
                    finish();
                    break;
            }
        }
    };
}
