/*
 * Shows the about page. setRootView binds the layout, and initData posts a request to the about-us
 * endpoint with flag 1. When the reply comes back to requestJsonOnSucceed, it is parsed and shown
 * as a description text and a QR image loaded from the returned address. The installed version
 * name is written again on every onResume. Page tracking starts in onResume and ends in onPause
 * under the same MTA_NAME, so the two must stay paired.
 */
package com.velmemex.educationapp.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.response.AboutUsInfoModel;
import com.velmemex.educationapp.response.AboutUsResponse;
import com.velmemex.educationapp.utils.ImageLoaderUtil;
import com.velmemex.educationapp.utils.ResultCode;

import org.selreza.com.cn.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.activity_about_us_tv)
    TextView textView;
    @BindView(R.id.activity_about_us_img)
    ImageView imageView;
    @BindView(R.id.activity_about_us_version_name_tv)
    TextView versionNameTv;
    /**
     * Page name used for both trackBeginPage and trackEndPage.
     */
    private static final String MTA_NAME = "AboutUsActivity";
    public static final String TAG = "AboutUsActivity";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_about_us);
        // Binding has to follow setContentView so that the @BindView fields find their views in
        // the inflated layout.
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
        getInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
        // The version label is refreshed on each resume rather than once in initData.
        setVersionName();
    }

    /**
    * @detail: 设置版本号
    * */
    private void setVersionName() {
        PackageManager pm = getPackageManager();

        try {
            // The lookup is for this app's own package. If NameNotFoundException is thrown, only
            // the stack trace is printed and the label keeps its layout text.
            PackageInfo pinfo = pm.getPackageInfo(getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            String versionName = pinfo.versionName;
            // The label is the version_name string prefix followed by versionName.
            versionNameTv.setText(getString(R.string.version_name) +versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    /**
     * 网络请求
     */
    private void getInfo() {
        showProDialog();
        setHttpParamsHead("http://api.example/api/System/GetAboutUs");
        // The flag 1 passed here is the value requestJsonOnSucceed switches on to route the reply
        // to setJson.
        webHttpconnection.jsonPostValueRemoveCache("http://api.example/api/System/GetAboutUs", httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        // Replies with any other flag are ignored here after the base class handles them.
        switch (msgFlag) {
            case 1:
                setJson(json);
                break;
            default:
                break;
        }
    }

    private void setJson(String json) {
        AboutUsResponse aboutUsResponse = (AboutUsResponse) getTByJsonString(json, AboutUsResponse.class);
        // The info is shown only when ResultCode.checkCode accepts the result code and isMsg() is
        // true. Otherwise the views keep their layout defaults.
        if (ResultCode.checkCode(aboutUsResponse.getResultCode(), aty) && aboutUsResponse.isMsg()) {
            setViewShow(aboutUsResponse.getInfo());
        }
    }

    /**
     * 显示简介和二维码
     */
    private void setViewShow(AboutUsInfoModel info) {
        String mString;
        // An empty description falls back to the about_us_content string; a non-empty one is shown
        // with the suojin string put in front.
        if (!info.getProductDescription().equals("")){
            mString = getString(R.string.suojin) + info.getProductDescription();
        } else {
            mString = getString(R.string.about_us_content);
        }
        textView.setText(mString);
        ImageLoader mImageLoader = ImageLoader.getInstance();
        // The QR code is loaded from getQRCode(), using options built with the
        // two_dimensional_code drawable.
        mImageLoader.displayImage(info.getQRCode(), imageView, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.two_dimensional_code));
    }
}
