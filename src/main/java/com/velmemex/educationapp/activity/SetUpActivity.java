/*
 * Shows the settings screen: rows that open other screens, a cache-size label with a clear-cache
 * dialog, the app version, two toggles and a log-out row. User preferences live in
 * userSettingModel. onResume loads it, the toggle listeners change it (the push toggle goes
 * through mHandler, which also starts or stops JPush), and onPause writes it back as JSON. Log-out
 * resets the static fields of SysConfig, closes HomeActivity.instance and hands over to
 * LoginNewActivity through setOut. Widget setup also calls setOut at once when no user is logged
 * in.
 */
package com.velmemex.educationapp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;
import com.velmemex.educationapp.activity.model.UserSettingModel;
import com.velmemex.educationapp.preference.UserManagerSettingInfo;
import com.zcw.togglebutton.ToggleButton;
import com.velmemex.educationapp.util.CommonDialog;
import org.selreza.com.cn.utils.FileUtil;
import com.velmemex.educationapp.util.GetFileSize;
import com.velmemex.educationapp.util.SysConfig;

import java.io.File;

/**
 * 功能：设置界面
 */
public class SetUpActivity extends BaseTPActivity {
    @Bind(R.id.top)
    TopTitleLy topTitleLv;
    @Bind(R.id.rl1)
    RelativeLayout bofangRl;
    @Bind(R.id.rl2)
    RelativeLayout dianboRl;
    @Bind(R.id.rl3)
    RelativeLayout aboutRl;
    @Bind(R.id.rl4)
    RelativeLayout feedBackRl;
    @Bind(R.id.rl5)
    RelativeLayout fenxiangRl;
    @Bind(R.id.rl6)
    RelativeLayout updateRl;
    @Bind(R.id.rl7)
    RelativeLayout updatePwdRl;
    @Bind(R.id.rl8)
    RelativeLayout downRl;
    @Bind(R.id.activity_about_layout_filesize_tv)
    TextView fileSizeTv;
    @Bind(R.id.activity_set_layout_out_ll)
    LinearLayout outLl;
    @Bind(R.id.activity_set_layout_out_tv)
    TextView outTv;
    @Bind(R.id.setting_togglebtn)
    ToggleButton toggleButton;

    @Bind(R.id.activity_about_layout_versionname_tv)
    TextView versionNameTv;
    @Bind(R.id.setting_togglebtn_down)
    ToggleButton downToggleButton;

    /**
     * Cache directory chosen in setFileSize. showDialog later deletes this same File, so
     * setFileSize must have run before a clear is confirmed.
     */
    private File file;
    private String filePath;
    /**
     * Readable size of the cache directory. It is only assigned when the path is a directory.
     */
    private String fileLength;
    /**
     * Set in onResume. The toggle listeners, mHandler and onPause all dereference it.
     */
    private UserSettingModel userSettingModel;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_set_layout);
        // Binding must follow setContentView, because the binder looks the views up in the content
        // just set.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The cache size is measured once here. After a clear, showDialog writes a fixed text
        // instead of measuring again.
        setFileSize();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        topTitleLv.setTitle(R.string.set_up_title);
        // With no login, setOut opens the login screen and finishes this activity. finish does not
        // stop execution, so the remaining setup still runs on this instance.
        if (!SysConfig.ISLOGIN) {
            setOut();
        }
        setToggleListener();
        getFileSize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, replacing the object the last pause saved, so the toggles
        // below show the stored preferences.
        userSettingModel = UserManagerSettingInfo.GetUserSettingModel(getApplicationContext());
        // 初始化按钮状态
        setToggleBtn(toggleButton, userSettingModel.isAutoPush());
        setToggleBtn(downToggleButton, userSettingModel.isNoNetWorkDownload());
    }

    // 文件缓存大小
    private void setFileSize() {
        // Public external-storage directory KJLibrary/cache. isDirectory is false when it does not
        // exist, which leaves fileLength unchanged.
        filePath = Environment.getExternalStoragePublicDirectory("KJLibrary/cache").getAbsolutePath();
        file = new File(filePath);
        if (file.isDirectory()) {
            fileLength = FileUtil.getDirSizeStr(file);
        }
        fileSizeTv.setText(fileLength);
    }

    // 动作监听
    private void setToggleListener() {
        toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            public void onToggle(boolean on) {
                if (on) {
                    ToastorByShort("已开启消息推送");
                    // Turning push on is handled at once, and turning it off is posted 200 ms
                    // later. Both paths update the model and JPush inside mHandler on the thread
                    // that created it.
                    mHandler.sendEmptyMessage(10011);
                } else {
                    ToastorByShort("已关闭消息推送");
                    mHandler.sendEmptyMessageDelayed(10012, 200);
                }
            }
        });

        downToggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            public void onToggle(boolean on) {
                if (on) {
                    ToastorByShort("已设置为仅WIFI环境下离线");
                    // Only the in-memory model changes here. The value reaches storage when
                    // onPause saves the model.
                    userSettingModel.setNoNetWorkDownload(true);
                } else {
                    ToastorByShort("已关闭仅WIFI环境下离线");
                    userSettingModel.setNoNetWorkDownload(false);
                }
            }
        });
    }

    /**
     * Sets a toggle's visual state from a stored flag. onResume uses it for both toggles.
     */
    protected void setToggleBtn(ToggleButton toggleBtn, boolean option) {

        if (option)
            toggleBtn.setToggleOn();
        else
            toggleBtn.setToggleOff();
    }

    /**
     * Only the two codes sent by the push toggle are acted on, and any other what value falls to
     * default and is ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10011:
                    // The model flag and the JPush state change together, so the saved preference
                    // matches whether push is running.
                    userSettingModel.setAutoPush(true);
                    JPushInterface.resumePush(getApplicationContext());
                    break;
                case 10012:
                    userSettingModel.setAutoPush(false);
                    JPushInterface.stopPush(getApplicationContext());
                    Log.i("tag", "已关闭");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * rl2, rl5 and rl6 are wired here too but fall to default, so clicking them does nothing.
     */
    @OnClick({R.id.rl1, R.id.rl2, R.id.rl5, R.id.rl6, R.id.rl8, R.id.rl7, R.id.rl3, R.id.rl4,
            R.id.activity_set_layout_out_ll})
    public void btnClick(View v) {
        int id = v.getId();
        Intent intent = new Intent();
        switch (id) {
            case R.id.rl1:// 播放设置
                startNextActivity(PlaySettingActivity.class);
                break;
            case R.id.rl8:// 清除缓存
                showDialog();
                break;
            case R.id.rl7:// 更改密码
                intent = new Intent(mContext, UpdatePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.rl3:// 关于我们
                intent = new Intent(mContext, AboutWeActivity.class);
                startActivity(intent);
                break;
            case R.id.rl4:// 意见反馈
                intent = new Intent(mContext, FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_set_layout_out_ll:// 退出登录
                showAleDialog();
                break;
            default:
                break;
        }
    }

    private void showAleDialog() {
        // Confirming cancels the dialog before outLogin, which ends by finishing this activity.
        // Cancelling only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("确定要退出登录吗")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        outLogin();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).create();
        dialog.show();

    }

    /**
     * 退出登录
     */
    private void outLogin() {
        //finish退出之前的主页面
        HomeActivity.instance.finish();
        // Resets every cached profile field to an empty or zero value, so other code reading
        // SysConfig sees no logged-in user.
        SysConfig.ISLOGIN = false;
        SysConfig.USERNAME = "";
        SysConfig.USERAGE = 0;
        SysConfig.USERID = 0;
        SysConfig.USERCODE = "";
        SysConfig.PERSONID = 0;
        SysConfig.REALNAME = "";
        SysConfig.SEX = 0;
        SysConfig.PHONE = "";
        SysConfig.TOUXIANG_URL = "";
        // Stores rememberPwd as false, so the saved choice to remember the password is dropped
        // along with the session.
        sharedPreferencesUtil.saveData("rememberPwd", false);
        setOut();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("tag", "here2--------");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists the model as JSON on every pause. This is where both toggle changes become
        // durable.
        UserManagerSettingInfo.SetUserSettingModel(getApplicationContext(), getJsonStringByObject(userSettingModel));
        Log.i("tag", "here1--------");
    }

    /**
     * 切换状态
     */
    private void setOut() {
        // Disabling outLl blocks further log-out clicks. The login screen then opens and this
        // activity finishes, so the user lands there rather than here.
        outTv.setText("您还未登录");
        outLl.setEnabled(false);
        Intent intent = new Intent(this, LoginNewActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                // When logged out, the home screen is closed too, so back leaves neither screen
                // open.
                if (!SysConfig.ISLOGIN) {
                    HomeActivity.instance.finish();
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取版本号
     */
    private void getFileSize() {
        // Reads this package's versionName and shows it with a V prefix, e.g. 1.2 becomes V1.2.
        PackageManager pm = this.getPackageManager();// 得到PackageManager对象
        GetFileSize getFileSize = new GetFileSize();
        try {
            PackageInfo pinfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            String versionName = pinfo.versionName;// 得到版本信息
            versionNameTv.setText("V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除缓存
     */
    private void delectFile() {
        // Deletes only the direct entries of this folder. File.delete fails on a non-empty
        // subfolder, and a null listFiles result, returned on an I/O error, is skipped.
        File file = new File("/sdcard/kuaikaoba/");
        if (file.exists()) {
            File flist[] = file.listFiles();
            if (flist != null) {
                for (int i = 0; i < flist.length; i++) {
                    flist[i].delete();
                }
            }
        }
        getFileSize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showDialog() {
        // The confirm dialog shows with its progress view hidden. Its OK listener deletes the
        // cache directory chosen in setFileSize.
        final CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.show();
        commonDialog.setCancel(true, "该操作会清空缓存，确定要执行该操作吗");
        commonDialog.goneProgress();
        commonDialog.setDialog_text("确定");
        commonDialog.setcancelDialog_text("取消");
        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                showProDialog("正在清理缓存，请稍后..");
                // Deletion runs right away. The 800 ms delay only keeps the progress dialog
                // visible before the label is set to a fixed 0.0Kb.
                FileUtil.delete(file);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        dissmissProDialog();
                        fileSizeTv.setText("0.0Kb");
                        ToastorByShort("缓存清理成功");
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
}
