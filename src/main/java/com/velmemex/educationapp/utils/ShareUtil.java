/*
 * Publishes a title, text, target link and image to a chosen social platform through one Umeng
 * ShareAction, which is created per Activity and reused by every share method. Each method builds
 * a UMImage from a bundled icon, an image address, a resource id or a caller's bitmap and keeps it
 * in the image field. It then configures the shared ShareAction and calls share(). Results come
 * back to the single umShareListener, which shows a toast on success, failure or cancel.
 */
package com.velmemex.educationapp.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.sina.weibo.sdk.utils.LogUtil;
import com.velmemex.educationapp.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.BitmapUtils;

public class ShareUtil {
    private static ShareUtil instance;
    private ShareAction mShareAction;
    private UMImage image;
    private Activity mActivity;

    /**
     * The same Activity later serves as the context for every UMImage and for the listener's
     * toasts.
     */
    public ShareUtil(Activity activity) {
        mActivity = activity;
        mShareAction = new ShareAction(activity);
    }

    public void shareDefault(SHARE_MEDIA platform) {
        String title = mActivity.getString(R.string.app_name);
        String text = mActivity.getString(R.string.content);
        String url = mActivity.getString(R.string.link);
        Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
        // The size is in whole kilobytes by integer division: a 30 000-byte bitmap gives 29, which
        // is under 32 and so goes through compressBitmap with 28.
        int size = bmp.getByteCount() / 1024;
        if (32 > size) {
           bmp = BitmapUtils.compressBitmap(bmp, 28);
        }
        image = new UMImage(mActivity, bmp);
        // The listener is attached on every call, so results from every share method reach
        // umShareListener.
        mShareAction.setPlatform(platform)
                .withTitle(title)
                .withText(text)
                .withTargetUrl(url)
                .withMedia(image)
                .setCallback(umShareListener).share();
    }

    public void shareImgUrl(SHARE_MEDIA platform, String text, String title, String url, String imgurl) {
        // The image is handed to UMImage as an address string rather than being decoded here.
        image = new UMImage(mActivity, imgurl);
        if (mShareAction == null) {
            mShareAction = new ShareAction(mActivity);
        } else {
            mShareAction.setPlatform(platform)
                    .withTitle(title)
                    .withText(text)
                    .withTargetUrl(url)
                    .withMedia(image)
                    .setCallback(umShareListener).share();
        }
    }

    public void shareResource(SHARE_MEDIA platform, String text, String title, String url, int id) {
        // This overload takes a drawable resource id; the private overload below takes a Bitmap
        // and is otherwise identical.
        image = new UMImage(mActivity, id);
        if (mShareAction == null) {
            mShareAction = new ShareAction(mActivity);
        } else {
            mShareAction.setPlatform(platform)
                    .withTitle(title)
                    .withText(text)
                    .withTargetUrl(url)
                    .withMedia(image)
                    .setCallback(umShareListener).share();
        }
    }

    private void shareResource(SHARE_MEDIA platform, String text, String title, String url, Bitmap bmp) {
        image = new UMImage(mActivity, bmp);
        if (mShareAction == null) {
            mShareAction = new ShareAction(mActivity);
        } else {
            mShareAction.setPlatform(platform)
                    .withTitle(title)
                    .withText(text)
                    .withTargetUrl(url)
                    .withMedia(image)
                    .setCallback(umShareListener).share();
        }
    }

    /**
     * 回调监听
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, " \u5206\u4eab\u6210\u529f\u5566", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享错误的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mActivity, " \u5206\u4eab\u5931\u8d25\u5566", Toast.LENGTH_SHORT).show();
            // An error may arrive without a Throwable, so the message is logged only when one is
            // present.
            if (t != null) {
                LogUtil.e("throw", "throw:" + t.getMessage());
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Only the cancel message is prefixed with the platform, using the enum's string form.
            Toast.makeText(mActivity, platform + " \u5206\u4eab\u53d6\u6d88\u4e86", Toast.LENGTH_SHORT).show();
        }
    };


}
