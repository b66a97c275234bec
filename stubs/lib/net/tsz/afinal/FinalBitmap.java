// Replacement doing the real work: loads images into views, handing on to Universal Image Loader.
package net.tsz.afinal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class FinalBitmap {

    private int loadingImage;
    private int loadfailImage;

    private FinalBitmap(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    public static FinalBitmap create(Context context) {
        // A new instance on each call; afinal's create hands back one shared instance.
        return new FinalBitmap(context);
    }

    /** 内存缓存由ImageLoader统一管理 */
    public FinalBitmap configMemoryCacheSize(int size) {
        return this;
    }

    /** 加载线程由ImageLoader统一管理 */
    public FinalBitmap configBitmapLoadThreadSize(int size) {
        return this;
    }

    public FinalBitmap configLoadfailImage(int resId) {
        loadfailImage = resId;
        return this;
    }

    public FinalBitmap configLoadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public void display(View imageView, String uri) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingImage)
                .showImageForEmptyUri(loadfailImage)
                .showImageOnFail(loadfailImage)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // The cast throws for a view that is not an ImageView; afinal fills such a view through
        // its background.
        ImageLoader.getInstance().displayImage(uri, (ImageView) imageView, options);
    }
}
