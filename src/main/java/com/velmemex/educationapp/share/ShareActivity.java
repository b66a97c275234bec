/*
 * Shows a bottom sheet of share targets for a title, text and link passed in the launching Intent,
 * then hands the chosen target to the share SDK. setRootView reads the extras, fills a
 * GridViewAdapter with CustomerLogo items, and wires outside taps and the cancel button to goBack.
 * onItemClick checks the storage permissions and the installed client, records shareType and calls
 * postShare. The share listener then closes the activity. goBack is the only path that returns a
 * result to the caller.
 */
package com.velmemex.educationapp.share;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.utils.permission.PermissionCode;
import com.velmemex.educationapp.view.MyProgressDialog;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import org.selreza.com.cn.BaseActivity;

//分享界面
public class ShareActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = "ShareActivity";
    /**
     * The same name goes to trackBeginPage in onResume and to trackEndPage in onPause, so both
     * calls name one page.
     */
    private static final String MTA_NAME = "ShareActivity";
    GridView gd;
    UMShareAPI mShareAPI;


    //分享平台标识（分享到微信好友：值为3，分享到朋友圈：值为4，分享到QQ好友：值为1，分享到QQ空间：值为2）
    int code = 0;
    /**
     * Set by onItemClick just before postShare and returned by goBack as the "shareType" extra. It
     * stays 0 if the sheet is dismissed without a pick.
     */
    int shareType = 0;
    /**
     * These three strings are replaced by whatever getString returns for the ShareTitle,
     * ShareContent and ShareLink extras, null included. The extra names match the values of
     * BundleKey.SHARE_TITLE, SHARE_CONTENT and SHARE_LINK.
     */
    String title = "";
    String content = "";
    String link = "";
    String imgUrl = "";
    String[] arr;
    int[] sourceImg;
    private static final int THUMB_SIZE = 100;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.open_share_window);
        // Fetched here because isClientInstalled reads mShareAPI on every item tap.
        mShareAPI = UMShareAPI.get(this);

        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("ShareTitle");
        content = bundle.getString("ShareContent");
        link = bundle.getString("ShareLink");
        // A missing or empty link means there is nothing to share, so the activity closes without
        // building the sheet.
        if (link != null && !link.equals("")) {
            arr = getResources().getStringArray(R.array.shares_open);
            // Icons are set for indexes 0 to 3 only. The shares_open array must therefore list at
            // least four labels, in the order that onItemClick handles: WeChat, Moments, QQ,
            // Qzone.
            sourceImg = new int[arr.length];
            sourceImg[0] = R.drawable.ic_weixin;
            sourceImg[1] = R.drawable.ic_friend;
            sourceImg[2] = R.drawable.ic_qq;
            sourceImg[3] = R.drawable.ic_zone;
            List<CustomerLogo> logos = new ArrayList<>();
            for (int i = 0; i < arr.length; i++) {
                CustomerLogo logo = new CustomerLogo();
                logo.label = arr[i];
                logo.logo = sourceImg[i];
                logos.add(logo);
            }
            GridViewAdapter adapter = new GridViewAdapter(this, logos);
            gd = (GridView) findViewById(R.id.gridView1);
            gd.setOnItemClickListener(this);
            gd.setAdapter(adapter);
            // The backdrop stays transparent while push_share_in plays. When the animation ends it
            // turns black at alpha 75 of 255, which dims the screen behind the sheet.
            final View view = findViewById(R.id.window_out_relative);
            if (view != null) {
                view.setBackgroundResource(R.color.transparent);
            }
            final Animation animation = AnimationUtils.loadAnimation(this, R.anim.push_share_in);
            view.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setBackgroundResource(R.color.black);
                    view.getBackground().setAlpha(75);

                }
            });
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch released above relative_top_hub's getTop() closes the sheet. For
                    // example, with that top at 600, lifting at y=420 closes it and lifting at
                    // y=700 does not. Returning true consumes every touch on the backdrop.
                    int height = findViewById(R.id.relative_top_hub).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            goBack();
                        }
                    }
                    return true;
                }
            });
            TextView tv_canel = (TextView) findViewById(R.id.butom_cancel_button);
            tv_canel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goBack();

                }
            });
        } else {
            finish();
        }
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

    //返回
    public void goBack() {

        // The dim background is cleared first so it is gone before the push_bottom transition
        // runs.
        View view = findViewById(R.id.window_out_relative);
        view.setBackgroundResource(R.color.transparent);
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);

        // Result 106 carries code and shareType. The share listener finishes without coming
        // through here, so a finished share sends the caller no such result.
        Intent intent = new Intent();
        intent.putExtra("code", code);
        //用于标识不同的分享平台
        intent.putExtra("shareType", shareType);
        this.setResult(106, intent);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When the storage permissions are missing, they are requested and the tap is dropped. The
        // user must tap the target again after granting.
        if(checkPermission(permissions)) {
            // Each position checks that its platform's client is installed and shows a toast if it
            // is not. Otherwise it records shareType and shares. Any other position closes the
            // sheet.
            if (position == 0) {
                if (!isClientInstalled(SHARE_MEDIA.WEIXIN)) {
                    ToastorByShort("您还没有安装微信");
                } else {
                    shareType = 3;
                    postShare(SHARE_MEDIA.WEIXIN);
                }

            } else if (position == 1) {
                if (!isClientInstalled(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    ToastorByShort("您还没有安装微信");
                } else {
                    shareType = 4;
                    postShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            } else if (position == 2) {
                 if (!isClientInstalled(SHARE_MEDIA.QQ)) {
                    ToastorByShort("请安装QQ客户端或者升级QQ客户端");
                } else {
                    shareType = 1;
                    postShare(SHARE_MEDIA.QQ);
                }
            } else if (position == 3) {
                if (!isClientInstalled(SHARE_MEDIA.QZONE)) {
                    ToastorByShort("您还没有安装QQ空间或QQ空间版本过低");
                } else {
                    shareType = 2;
                    postShare(SHARE_MEDIA.QZONE);
                }
            } else {
                goBack();
            }
        }else{
            getAppPermission(PermissionCode.CODE_FOR_WRITE_PERMISSION);
        }
    }

    //分享到社交平台
    private void postShare(SHARE_MEDIA share_media) {
        // The shared image is always the app's logo drawable, whatever the platform.
        UMImage image = new UMImage(ShareActivity.this, R.drawable.logo);
        MyProgressDialog dialog = new MyProgressDialog(aty);
        dialog.setMessage("正在加载中，请稍候...");
        dialog.setCancelable(true);
        // The progress dialog is put in the SDK's static Config.dialog instead of being shown
        // here, so each postShare call replaces it.
        Config.dialog = dialog;
        new ShareAction(ShareActivity.this).setPlatform(share_media).setCallback(umShareListener)//回调监听器
                .withText(content)
                .withMedia(image)
                .withTitle(title)
                .withTargetUrl(link)
                .share();

    }



    //检测是否安装
    Boolean isClientInstalled(SHARE_MEDIA code) {
        return mShareAPI.isInstall(aty, code);
    }

    /**
     * 分享回调
     */
    private UMShareListener umShareListener = new UMShareListener() {

        // Success, error and cancel all call finish directly. onError also shows a toast and logs
        // the Throwable's message when one is given.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastorByShort("分享失败啦");
            finish();
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Passes every result on to UMShareAPI so the share SDK sees the results of platform
        // screens it launched.
        UMShareAPI.get( this).onActivityResult(requestCode,resultCode,data);
    }


    /**
     * The order matters: onRequestPermissionsResult reads grantResults[0] as the read permission
     * and [1] as the write permission.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Only CODE_FOR_WRITE_PERMISSION triggers a request, and the method returns true in every case.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean getAppPermission(int requestCode) {

        switch (requestCode) {
            case PermissionCode.CODE_FOR_WRITE_PERMISSION:
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                break;

        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PermissionCode.CODE_FOR_WRITE_PERMISSION:
                //存储权限未全部授予时关闭页面
                if (!(grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED)) {

                    finish();

                }
                break;

        }
    }

    protected boolean checkPermission(String... permissions) {
        // Below Android 6.0 the check always passes. From 6.0 on it returns false at the first
        // permission not granted, and true for an empty list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for(String per:permissions){
                if(ContextCompat.checkSelfPermission(this,
                        per)!= PackageManager.PERMISSION_GRANTED){
                    return false;
                }
            }
        }
        return true;
    }

}
