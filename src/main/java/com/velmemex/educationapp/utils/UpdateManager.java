/*
 * Downloads the package with xUtils HttpUtils into the app's external files directory, then hands
 * the file to the system installer through a FileProvider URI. checkUpdateInfo has to run first,
 * because downloadApk and all its callbacks use the dialog it creates.
 */
package com.velmemex.educationapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

import org.selreza.com.cn.utils.CommonDialog;

/**
 * 版本更新：提示有新版本，用户确认后下载安装包（对话框里显示进度），下载完成后打开安装界面。
 * 是否有新版本由调用方比较版本号决定。
 */
public class UpdateManager {

    private Context mContext;
    private String apkUrl;
    private Activity mActivity;
    private CommonDialog commonDialog;

    public UpdateManager(Context context, String apkUrl, Activity activity) {
        this.mContext = context;
        this.apkUrl = apkUrl;
        this.mActivity = activity;
    }

    /**
     * @param note 更新内容
     */
    public void checkUpdateInfo(String note) {
        commonDialog = new CommonDialog(mActivity);
        commonDialog.show();
        commonDialog.setBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadApk();
            }
        });
        commonDialog.setUpdateCancel(true, note);
        commonDialog.setDialog_text("立即更新");
        commonDialog.setcancelDialog_text("以后再说");
    }

    private void downloadApk() {
        // Disabling the confirm button stops a second tap from starting another download into the
        // same file.
        commonDialog.getDialog_ok().setEnabled(false);
        commonDialog.showProgress();
        // The name is always update.apk, so each download replaces the previous package.
        final File apkFile = new File(mContext.getExternalFilesDir(null), "update.apk");
        // The two false flags turn off resuming a partial file and renaming from the server's file
        // name, so the file lands exactly at apkFile's path.
        new HttpUtils().download(apkUrl, apkFile.getAbsolutePath(), false, false, new RequestCallBack<File>() {
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                // total is not positive when the server sends no length, and then the bar is left
                // as it is. For example, 3 MB of 12 MB sets the bar to 25.
                if (total > 0) {
                    commonDialog.getmProgress().setProgress((int) (current * 100 / total));
                }
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                commonDialog.dismiss();
                installApk(apkFile);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                commonDialog.dismiss();
                Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a provider declared as the package name plus ".fileprovider"
        // whose paths cover this file; otherwise getUriForFile throws.
        intent.setDataAndType(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkFile),
                "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK is required when
        // mContext is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
