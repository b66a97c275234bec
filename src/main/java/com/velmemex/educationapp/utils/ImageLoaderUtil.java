/*
 * Configures the Universal Image Loader library once for the app and builds the display options
 * that callers pass with each image request. initImageLoader sets the shared loader's memory, disk
 * and thread settings, and it must run before the loader displays any image. The option builders
 * come in two forms: a memory-lean one decoded as RGB_565 and a full-colour one decoded as
 * ARGB_8888, each with its own placeholder rules.
 */
package com.velmemex.educationapp.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.velmemex.educationapp.R;

public class ImageLoaderUtil {

	/**
	 * 初始化imageLoader
	 * 
	 * @param context
	 */
	public static void initImageLoader(Context context) {
		/**
		 * 获取sd卡缓存目录
		 */
		StorageUtils.getOwnCacheDirectory(context,
				"bee_k77/Cache");// 获取到缓存的目录地址

		// Cached bitmaps are held at no more than 480 by 800 pixels, and only one size per image
		// is kept in memory. The disk cache is capped at 50 * 1024 * 1024 = 52,428,800 bytes and
		// at 100 files. LIFO makes the most recently queued request load first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.memoryCacheExtraOptions(480, 800)
				// default = device screen dimensions
				.threadPoolSize(3)
				// default
				.threadPriority(Thread.NORM_PRIORITY - 2)
				// default
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheSize(50 * 1024 * 1024)
				// 50 Mb sd卡(本地)缓存的最大值
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				// 将保存的时候的URI名称用MD5加密
				.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.diskCacheFileCount(100)  // 缓存的文件数量
				.writeDebugLogs()
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 默认显示选项
	 * 
	 * @return
	 */
	public static DisplayImageOptions getDefaultOptions() {
		// Passes the loading drawable as the fallback, so loading, failure and an empty URI all
		// show the same image.
		return getDefaultOptionsWithPic(R.drawable.loading);
	}

	/**
	 * 创建默认显示参数
	 * 
	 * @param defaultPic
	 *            缺省的默认图片
	 * @return
	 */
	public static DisplayImageOptions getDefaultOptionsWithPic(int defaultPic) {

		// RGB_565 uses two bytes per pixel against four for ARGB_8888, so a 480 by 800 bitmap
		// takes 768,000 bytes instead of 1,536,000. The loading image is fixed here; only the
		// failure and empty-URI images follow defaultPic.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(false)
				// default
				.delayBeforeLoading(100)
				.bitmapConfig(Bitmap.Config.RGB_565) // 解码参数配置
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2) // 图片的缩放类型
				.showImageOnLoading(R.drawable.loading) // 异步加载图片时显示
				.showImageOnFail(defaultPic) // 加载图片失败时使用该图片来替代
				.showImageForEmptyUri(defaultPic) // uri为空时显示的图片
				.build();

		return options;
	}

	/**
	 * 默认显示选项
	 * 
	 * @return
	 */
	public static DisplayImageOptions getHighOptions() {
		return getHighOptionsWithPic(R.drawable.loading);
	}

	/**
	 * 创建默认显示参数
	 * 
	 * @param defaultPic
	 *            缺省的默认图片
	 * @return
	 */
	public static DisplayImageOptions getHighOptionsWithPic(int defaultPic) {

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(false)
				.delayBeforeLoading(100)
				.bitmapConfig(Bitmap.Config.ARGB_8888) // 解码参数配置
				.cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY) // 图片的缩放类型
				.showImageOnLoading(R.drawable.loading) // 异步加载图片时显示
				.showImageOnFail(defaultPic) // 加载图片失败时使用该图片来替代
				.showImageForEmptyUri(defaultPic) // uri为空时显示的图片
				.build();

		return options;
	}

	/**
	 * 创建默认显示参数
	 * 
	 * @param loadingPic
	 *            加载中、加载失败及uri为空时显示的图片
	 * @return
	 */
	public static DisplayImageOptions getHighOptionsWithLoadingPic(
			int loadingPic) {

		// Differs from getHighOptionsWithPic only in that loadingPic also replaces the fixed
		// loading drawable, so one picture covers all three states.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(false)
				.delayBeforeLoading(100)
				.bitmapConfig(Bitmap.Config.ARGB_8888) // 解码参数配置
				.cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY) // 图片的缩放类型
				.showImageOnLoading(loadingPic) // 异步加载图片时显示
				.showImageOnFail(loadingPic) // 加载图片失败时使用该图片来替代
				.showImageForEmptyUri(loadingPic) // uri为空时显示的图片
				.build();

		return options;
	}
}
