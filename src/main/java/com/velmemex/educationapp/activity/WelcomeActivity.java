/*
 * Shows a three-image swipeable intro on first launch and sends returning users straight to the
 * login screen. setRootView checks the first-launch flag before inflating anything, and only on
 * first launch binds the views and attaches the pager adapter, whose page listener shows the start
 * button on the last slide. initData asks for external storage permissions under request code
 * 20001 and deletes a cache folder under public external storage once that access is available.
 * Pressing the button clears the first-launch flag, opens login and closes this screen. Resume and
 * pause bracket page-view tracking with a stat service.
 */
package com.velmemex.educationapp.activity;

import android.Manifest;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.utils.permission.PermissionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.selreza.com.cn.BaseActivity;
import org.selreza.com.cn.utils.FileUtil;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.activity_welcome_vp)
    ViewPager vPager;
    @BindView(R.id.activity_welcome_button)
    TextView mainBtn;
    /**
     * The hard-coded index 2 in setButtonVisiable is the last of these three entries, and getCount
     * reads this array's length.
     */
    private   int[] welImages = {R.drawable.slider01, R.drawable.slider02, R.drawable.slider03};
    private ArrayList<String> permissionList;
    private File file;
    private int prePoint;     //当前页面
    private static final String TAG="WelcomeActivity";
    private static final String MTA_NAME = "WelcomeActivity";
    @Override
    public void setRootView() {
        super.setRootView();
        // 非首次启动直接进入登录页
        if (!ShareInfoUtils.getIsFirst(shareUtil)) {
            startNextActivity(LoginActivity.class, true);
            return;
        }
        setContentView(R.layout.activity_welcome);
        // Binding must follow setContentView because the lookups search the inflated layout, and
        // setViewPager needs vPager already bound.
        ButterKnife.bind(this);
        setViewPager();
    }

    @Override
    public void initData() {
        super.initData();
        permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If access is already held the cache is removed at once; otherwise the same code 20001 is
        // matched in onRequestPermissionsResult, which runs the delete when write access is
        // granted.
        if (PermissionUtil.checkPermission(aty,permissionList,20001)){
            getFileSize();
        }
    }

    /**
     * 删除缓存目录
     */
    private void getFileSize(){
        String filePath= Environment.getExternalStoragePublicDirectory("KJLibrary/cache").getAbsolutePath();
        file=new File(filePath);
        FileUtil.delete(file);
    }

    /**
     * 腾讯统计手机应用数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Begin on resume and end on pause use the same MTA_NAME so the two calls pair up and span
        // the time this screen is in front.
        StatService.trackBeginPage(this,MTA_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this,MTA_NAME);
    }

    private void setViewPager() {
        vPager.setAdapter(new WelcomePagerAdapter());
        vPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageSelected(int pos) {
                // Visibility changes only when a page is selected, so the button's state on first
                // display comes from the layout.
                setButtonVisiable(pos);
                prePoint = pos;
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void setButtonVisiable(int pos) {
        // Swiping to the third slide gives pos 2 and shows the button; swiping back to pos 1 hides
        // it with GONE so it takes no space.
        if (pos == 2) {
            mainBtn.setVisibility(View.VISIBLE);
        } else {
            mainBtn.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.activity_welcome_button)
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.activity_welcome_button://只在第三张页面显示
                toNextActivity();
                // finish() removes the intro from the back stack so pressing Back from login does
                // not reopen it.
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 标记已非首次启动并进入登录页
     */
    private void toNextActivity() {
        // The flag is saved before navigating so the next launch takes the early branch in
        // setRootView.
        ShareInfoUtils.saveIsFirst(shareUtil,false);
        startNextActivity(LoginActivity.class, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 20001:
                // permissions and grantResults are parallel arrays, so indexOf maps each name to
                // its result; 0 is the granted value.
                List<String> permissionList= Arrays.asList(permissions);
                for (String permission:permissionList){
                    if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)){
                        if (grantResults[permissionList.indexOf(permission)]==0){

                        }
                    }
                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        if (grantResults[permissionList.indexOf(permission)]==0){
                            getFileSize();
                        }
                    }

                }
                Log.d(TAG, "onRequestPermissionsResult: "+permissions.toString());
                break;
        }
    }


    class WelcomePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return welImages.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page is keyed by the ImageView that instantiateItem returned, so identity
            // comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                Object object) {
            // The cast holds because instantiateItem only ever returns an ImageView.
            container.removeView((ImageView) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is built for each page, and FIT_XY stretches the slide to fill the
            // pager regardless of aspect ratio.
            ImageView imageView = new ImageView(WelcomeActivity.this);
            imageView.setImageResource(welImages[position]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
            return imageView;
        }

    }

}
