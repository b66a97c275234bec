package com.velmemex.educationapp.zing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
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
public class CaptureActivity extends BaseYActivity {

    private static final String MTA_NAME = "CaptureActivity";

    @BindView(R.id.capture_titleview)
    TitleView titleView;
    @BindView(R.id.capture_preview_img)
    ImageView previewImg;

    //二维码内容
    private String scanContent;
    private CommonScanDialog scanDialog;
    private LocationService locationService;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        setStatusBar(1001, R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
        locationService = new LocationService(this, true);
        scan();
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
    protected void onDestroy() {
        super.onDestroy();
        locationService.stop();
    }

    /**
     * 取一帧画面识别二维码。相机在这里是替身：画面是系统属性 capture.image 指向的图片
     */
    private void scan() {
        String path = System.getProperty("capture.image", "");
        Bitmap bitmap = path.isEmpty() ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            previewImg.setImageBitmap(bitmap);
            scanContent = decode(bitmap);
        }
        if (scanContent == null) {
            ToastorByShort(R.string.capture_no_code);
        } else {
            getScanMessage();
        }
    }

    /**
     * 用 zxing 识别图片中的二维码，识别不出时返回 null
     */
    private String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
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
        captureEntity.setCourseId(scanContent);
        setHttpParamsHead(HttpUrlConstant.SCAN_MESSAGE);
        setHttpParams(captureEntity);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.SCAN_MESSAGE, httpParams, 1);
    }

    /**
     * 提交签到
     */
    private void submitScanMessage(GaoEntity gaoEntity) {
        CaptureSubmitEntity submitEntity = new CaptureSubmitEntity();
        submitEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        submitEntity.setCourseId(scanContent);
        submitEntity.setLatitude(gaoEntity.getLatitude() + "");
        submitEntity.setLongitude(gaoEntity.getLongitude() + "");
        setHttpParamsHead(HttpUrlConstant.SCAN_MESSAGE_SUBMIT);
        setHttpParams(submitEntity);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.SCAN_MESSAGE_SUBMIT, httpParams, 2);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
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
        if (ResultCode.checkCode(response.getResultCode(), aty) && response.isMsg()) {
            scanDialog.setScanStatus(true);
            scanDialog.setSuccessMessage(response.getInfo());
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
            ToastorByShort(response.getMessage());
        }
    }

    private Handler locationHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 2://定位成功
                    locationService.stop();
                    submitScanMessage((GaoEntity) msg.obj);
                    break;
            }
        }
    };
}
