/*
 * Builds share requests through a Umeng ShareAction and reports the outcome with toasts. Each
 * share method wraps one image source (launcher bitmap, URL, resource id or bitmap) in a UMImage
 * and stores it in the image field. It then sets platform, title, text, target URL, media and the
 * shared listener on the same ShareAction and calls share(). The activity given to the constructor
 * supplies strings, resources and the toast context for every callback.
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

/**
 * description:分享工具类
 */

public class MediaShareUtil {
    private  static MediaShareUtil instance;
    private Activity mActivity;
    private ShareAction mShareAction;
    private UMImage image;
    /**
     * One listener is shared by every share call. Each callback only shows a short success,
     * failure or cancel toast on mActivity, and onError also logs the throwable's message when one
     * is given.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(mActivity, " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mActivity, " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                LogUtil.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }

    };

	/**
	 * The ShareAction is created once here and reconfigured by each share call. Nothing in this
	 * class sets it back to null, so the share methods always take their else branch.
	 */
	public MediaShareUtil(Activity activity) {
		mActivity = activity;
		mShareAction = new ShareAction(activity);
	}

	/**
	 * Shares the app name as title, R.string.content as text and R.string.link as target URL, with
	 * the launcher icon decoded as the image.
	 */
	public void shareDefault(SHARE_MEDIA platform) {
        String title= mActivity.getString(R.string.app_name);
        String content=mActivity.getString(R.string.content);
        String link=mActivity.getString(R.string.link);
        Bitmap bitmap=BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
        // getByteCount()/1024 is the size in whole KiB by integer division. For example, a 48x48
        // ARGB_8888 icon is 9216 bytes, which gives 9; that is below 32, so compressBitmap is
        // called with 28.
        if (32>bitmap.getByteCount()/1024) {
            bitmap= BitmapUtils.compressBitmap(bitmap,28);
        }
        image = new UMImage(mActivity,bitmap);
        mShareAction.setPlatform(platform).withTitle(title)
                .withText(content).withTargetUrl(link).withMedia(image)
                .setCallback(umShareListener).share();

	}

	/**
	 * The parameter order puts content before title, which is the reverse of the builder chain
	 * below, so callers must pass them in this order.
	 */
	public void shareImgUrl(SHARE_MEDIA platform,String content,String title,String link,String imgurl) {
        image = new UMImage(mActivity,imgurl);

		if (mShareAction == null) {
			mShareAction = new ShareAction(mActivity);
		}
		else {
			mShareAction.setPlatform(platform).withTitle(title)
                    .withText(content).withTargetUrl(link).withMedia(image)
                    .setCallback(umShareListener).share();

			}

	}

    /**
     *
     * @param platform SHARE_MEDIA
     * @param content   shareContent
     * @param title     shareTitle
     * @param link     shareLink
     * @param resource   shareImageRes id
     */
    public void shareResource(SHARE_MEDIA platform,String content,String title,String link,int resource) {
        // The image field is overwritten on every call, so it always holds the media of the most
        // recent share.
        image = new UMImage(mActivity,resource);
        if (mShareAction == null) {
            mShareAction = new ShareAction(mActivity);
        }
        else {
            mShareAction.setPlatform(platform).withTitle(title)
                    .withText(content).withTargetUrl(link).withMedia(image)
                    .setCallback(umShareListener).share();

        }

    }

	private void shareResource(SHARE_MEDIA platform,String content,String title,String link,Bitmap bitmap) {
        image = new UMImage(mActivity,bitmap);

		if (mShareAction == null) {
			mShareAction = new ShareAction(mActivity);
		}
		else {
			mShareAction.setPlatform(platform).withTitle(title)
                    .withText(content).withTargetUrl(link).withMedia(image)
                    .setCallback(umShareListener).share();

			}

	}
}
