// Replacement for KJFrame's KJBitmap.Builder (does the real work), written from its callers: loads an image URL into an ImageView through Universal Image Loader.
package org.kymjs.kjframe;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class KJBitmap {

    /**
     * 加载中显示 loadBitmapRes, 失败显示 errorBitmapRes. ImageLoader 须已初始化.
     */
    public static class Builder {
        private ImageView view;
        private String imageUrl;
        private int loadBitmapRes;
        private int errorBitmapRes;

        public Builder view(ImageView view) {
            this.view = view;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder loadBitmapRes(int loadBitmapRes) {
            this.loadBitmapRes = loadBitmapRes;
            return this;
        }

        public Builder errorBitmapRes(int errorBitmapRes) {
            this.errorBitmapRes = errorBitmapRes;
            return this;
        }

        public void display() {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(loadBitmapRes)
                    .showImageOnFail(errorBitmapRes)
                    .showImageForEmptyUri(errorBitmapRes)
                    .cacheInMemory(true)
                    .build();
            ImageLoader.getInstance().displayImage(imageUrl, view, options);
        }
    }
}
