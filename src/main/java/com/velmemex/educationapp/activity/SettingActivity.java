/*
 * Shows the settings screen. Two toggles store the Wi‑Fi offline download and push message
 * preferences through ShareInfoUtils, and the other rows open further screens, log out, or clear a
 * cache folder. initData checks the external storage read and write permissions under request code
 * 20001 and measures the cache folder when checkPermission allows it; otherwise the folder is
 * measured later, in onRequestPermissionsResult or on demand in clearCacheDialog. Push changes
 * pass through mHandler with a 200 ms delay before the preference is saved and push is resumed or
 * stopped, and tourist users are sent to TouristModeActivity instead of the feedback, password and
 * school screens.
 */
package com.velmemex.educationapp.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.presenters.LoginHelper;
import com.velmemex.educationapp.presenters.viewinface.LogoutView;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.utils.permission.PermissionUtil;
import com.zcw.togglebutton.ToggleButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.selreza.com.cn.utils.CommonDialog;
import org.selreza.com.cn.utils.FileUtil;

/**
 * 系统设置
 */
public class SettingActivity extends BaseYActivity {

    private static final String TAG = "SettingActivity";
    /**
     * Page name given to StatService in both onResume and onPause, so the begin and end tracking
     * calls refer to the same page.
     */
    private static final String MTA_NAME = "SettingActivity";

    @BindView(R.id.activity_setting_offiine_toggleBtn)
    ToggleButton offiineToggleBtn;//离线下载开关
    @BindView(R.id.activity_setting_message_toggleBtn)
    ToggleButton messageToggleBtn;//消息推送开关
    @BindView(R.id.activity_setting_exit_btn)
    Button exitBtn;//退出登录按钮
    @BindView(R.id.activity_setting_change_password_rl)
    RelativeLayout changePasswordRl;//修改密码按钮
    @BindView(R.id.activity_setting_about_us_rl)
    RelativeLayout aboutUsRl;//关于我们按钮
    @BindView(R.id.activity_setting_clear_rl)
    RelativeLayout clearCacheRl;//清理空间按钮
    @BindView(R.id.activity_setting_feedback_rl)
    RelativeLayout feedbackRl;//意见反馈按钮
    @BindView(R.id.activity_setting_change_school)
    RelativeLayout changeSchoolRl;//切换学校按钮
    @BindView(R.id.activity_setting_play_rl)
    RelativeLayout playRl;//播放设置
    @BindView(R.id.activity_setting_change_shool_name_tv)
    TextView schoolNameTv;
    /**
     * Cache directory under public external storage. getFileSize sets it, and it stays null until
     * that method runs.
     */
    private File file;
    private String filePath;
    /**
     * Readable size of the cache folder. It is set only when the path exists as a directory.
     */
    private String fileLength;
    /**
     * Storage permissions checked together under request code 20001.
     */
    private ArrayList<String> permissionList;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_setting);
        // Binding has to follow setContentView, because it looks up the @BindView ids in the
        // layout just inflated; the fields are null until then.
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
        permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // When this returns true the folder is measured now. Otherwise it is measured later, in
        // onRequestPermissionsResult for code 20001 or in clearCacheDialog.
        if (PermissionUtil.checkPermission(aty, permissionList, 20001)) {
            getFileSize();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The stored states are applied while no listener is attached yet, so setting them cannot
        // reach the toast and save code in the listeners.
        setToggleButton();
        setToggleListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this,MTA_NAME);
        // The name is read again from stored preferences on every resume, so a name saved while
        // another screen was open shows when the user returns.
        setSchoolName();
    }
    private void setSchoolName(){
        schoolNameTv.setText(ShareInfoUtils.getUserInstitutionName(shareUtil));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this,MTA_NAME);
    }

    private void setToggleButton() {
        // Each toggle shows its stored flag: on when the flag is true, off when it is false.
        boolean wifiDown = ShareInfoUtils.getWIFIDown(shareUtil);
        if (wifiDown) {
            offiineToggleBtn.setToggleOn();
        } else {
            offiineToggleBtn.setToggleOff();
        }
        boolean jpush = ShareInfoUtils.getJPush(shareUtil);
        if (jpush) {
            messageToggleBtn.setToggleOn();
        } else {
            messageToggleBtn.setToggleOff();
        }
    }

    private void setToggleListener() {
        offiineToggleBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // The Wi‑Fi download flag is saved at once when toggled, unlike the push flag,
                // which goes through mHandler.
                if (on) {
                    ToastorByShort(R.string.open_wifi_download_tip);
                    ShareInfoUtils.saveWIFIDown(shareUtil, true);
                } else {
                    ToastorByShort(R.string.close_wifi_download_tip);
                    ShareInfoUtils.saveWIFIDown(shareUtil, false);
                }
            }
        });
        messageToggleBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    ToastorByShort(R.string.open_push_message);
                    // The push change is deferred by 200 ms, with 10011 meaning on and 10012
                    // meaning off. Saving the flag and the JPush call both happen in
                    // handleMessage, not here.
                    mHandler.sendEmptyMessageDelayed(10011, 200);
                } else {
                    ToastorByShort(R.string.close_push_message);
                    mHandler.sendEmptyMessageDelayed(10012, 200);
                }
            }
        });
    }

    /**
     * Built with the looper of the thread that creates the activity, so handleMessage runs on that
     * thread. Codes other than 10011 and 10012 are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10011://开启
                    // The stored flag and the JPush state change together, so the toggle shown in
                    // setToggleButton matches whether push was resumed or stopped.
                    ShareInfoUtils.saveJPush(shareUtil, true);
                    JPushInterface.resumePush(getApplicationContext());
                    break;
                case 10012://关闭
                    ShareInfoUtils.saveJPush(shareUtil, false);
                    JPushInterface.stopPush(getApplicationContext());
                    break;
            }
        }
    };


    private void getFileSize() {
        // When the path is not a directory, for example because it does not exist, file is still
        // set but fileLength keeps its previous value.
        filePath = Environment.getExternalStoragePublicDirectory("KJLibrary/cache").getAbsolutePath();
        file = new File(filePath);
        if (file.isDirectory()) {
            fileLength = FileUtil.getDirSizeStr(file);
        }
    }

    private void showAleDialog() {
        // Confirming runs iLiveLogout. Both logoutSucc and logoutFail open LoginActivity and
        // dismiss the dialog, so a failed logout ends the same way as a successful one.
        final CommonDialog commonDialog = new CommonDialog(aty);
        commonDialog.show();
        commonDialog.setCancel(true, getString(R.string.submit_logout));
        commonDialog.goneProgress();
        commonDialog.setDialog_text(R.string.submit);
        commonDialog.setcancelDialog_text(R.string.cancel);
        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new LoginHelper is created on each confirm tap, with callbacks that close this
                // particular dialog.
                LoginHelper mLoginHeloper = new LoginHelper(aty, new LogoutView() {
                    @Override
                    public void logoutSucc() {
                        Log.i(TAG, "logoutSucc: Main");
                        startNextActivity(LoginActivity.class, true);
                        commonDialog.dismiss();
                    }

                    @Override
                    public void logoutFail() {
                        startNextActivity(LoginActivity.class, true);
                        commonDialog.dismiss();
                    }
                });
                mLoginHeloper.iLiveLogout();
            }
        });
        commonDialog.setCancelBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.activity_setting_about_us_rl, R.id.activity_setting_exit_btn, R.id.activity_setting_clear_rl, R.id.activity_setting_feedback_rl,
            R.id.activity_setting_change_password_rl, R.id.activity_setting_change_school, R.id.activity_setting_play_rl})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_setting_about_us_rl:
                startNextActivity(AboutUsActivity.class);
                break;
            case R.id.activity_setting_exit_btn:
                showAleDialog();
                break;
            case R.id.activity_setting_clear_rl:
                clearCacheDialog();
                break;
            case R.id.activity_setting_feedback_rl:
                feedBackJump();
                break;
            case R.id.activity_setting_change_password_rl:
                changePassword();
                break;
            case R.id.activity_setting_change_school:
                // Tourist users are sent to TouristModeActivity instead of school selection, the
                // same rule that feedBackJump and changePassword apply.
                if (ShareInfoUtils.getIsTourist(shareUtil)) {
                    startNextActivity(TouristModeActivity.class);
                } else {
                    startNextActivity(SchoolActivity.class);
                }
                break;
            case R.id.activity_setting_play_rl:
                startNextActivity(PlaySettingActivity.class);
                break;
        }
    }

    private void feedBackJump() {
        if (ShareInfoUtils.getIsTourist(shareUtil)) {
            startNextActivity(TouristModeActivity.class);
        } else {
            startNextActivity(FeedBackActivity.class);
        }
    }

    private void changePassword() {
        if (ShareInfoUtils.getIsTourist(shareUtil)) {
            startNextActivity(TouristModeActivity.class);
        } else {
            startNextActivity(ChangePasswordActivity.class);
        }

    }

    private void clearCacheDialog() {
        // If the folder was never measured, for example because the permission check failed at
        // startup, getFileSize runs here so file is set before the delete.
        if (file == null) {
            getFileSize();
        }
        final CommonDialog commonDialog = new CommonDialog(aty);
        commonDialog.show();
        commonDialog.setCancel(true, getString(R.string.clear_cache));
        commonDialog.goneProgress();
        commonDialog.setDialog_text(R.string.submit);
        commonDialog.setcancelDialog_text(R.string.cancel);
        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                // The folder is deleted on this thread while the progress dialog shows. The dialog
                // then stays up for a fixed 800 ms before the success toast appears.
                showProDialog(getString(R.string.clear_cache_wait));
                FileUtil.delete(file);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dissmissProDialog();
                        ToastorByShort(R.string.clear_cache_succeed);
                    }
                }, 800);
            }
        });
        commonDialog.setCancelBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 20001://读写文件权限
                // The permissions are turned into a list so indexOf gives each permission's
                // position, which is the matching slot in the parallel grantResults array.
                List<String> permissionList1 = Arrays.asList(permissions);
                for (String permissionItem1 : permissionList1) {
                    if (permissionItem1.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        if (grantResults[permissionList1.indexOf(permissionItem1)] == PackageManager.PERMISSION_GRANTED) {
                        }
                    }
                    // The folder is measured once the write permission is reported as granted.
                    if (permissionItem1.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (grantResults[permissionList1.indexOf(permissionItem1)] == PackageManager.PERMISSION_GRANTED) {
                            getFileSize();
                        }
                    }
                }
                Log.d(TAG, "onRequestPermissionsResult: "+permissions.toString());
                break;
        }
    }
}
