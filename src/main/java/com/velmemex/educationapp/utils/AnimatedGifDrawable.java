/*
 * Decodes a GIF stream with Movie into bitmap frames sampled every 100 ms and steps through them
 * on a main-thread Handler. getDrawable returns the current frame, marks it drawn and starts the
 * timer. Each tick advances only if a draw happened since the last tick, otherwise it stops until
 * the next getDrawable, and it calls UpdateListener so the host redraws.
 */
package com.velmemex.educationapp.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

/**
 * 把GIF解成逐帧动画，每换一帧通知 UpdateListener 重绘所在的控件。
 * 换帧只在上一帧被画过时继续：所在的控件关掉或看不见后就停下，再次绘制时重新开始。
 */
public class AnimatedGifDrawable extends AnimationDrawable {

    private static final int FRAME_DURATION = 100;
    private int mCurrentIndex = 0;
    private UpdateListener mListener;
    private boolean mDrawn;
    private boolean mRunning;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            if (!mDrawn) {
                mRunning = false;
                return;
            }
            mDrawn = false;
            // Wraps to the first frame after the last one; for example, with 5 frames, index 4
            // goes to 0.
            mCurrentIndex = (mCurrentIndex + 1) % getNumberOfFrames();
            if (mListener != null) {
                mListener.update();
            }
            mHandler.postDelayed(this, FRAME_DURATION);
        }
    };

    public AnimatedGifDrawable(InputStream source, UpdateListener listener) {
        mListener = listener;
        Movie movie = Movie.decodeStream(source);
        // An unreadable or empty image leaves zero frames, and getDrawable then returns this
        // drawable itself.
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        // A duration of 0 (a still image) becomes 1, so the loop still makes one frame at time 0;
        // for example, 250 ms gives frames at 0, 100 and 200.
        int duration = Math.max(movie.duration(), 1);
        for (int time = 0; time < duration; time += FRAME_DURATION) {
            Bitmap bitmap = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
            movie.setTime(time);
            movie.draw(new Canvas(bitmap), 0, 0);
            BitmapDrawable frame = new BitmapDrawable(bitmap);
            frame.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            addFrame(frame, FRAME_DURATION);
        }
    }

    /**
     * 当前帧
     */
    public Drawable getDrawable() {
        mDrawn = true;
        // A single frame needs no timer, and mRunning stops repeated draws from posting a second
        // callback.
        if (!mRunning && getNumberOfFrames() > 1) {
            mRunning = true;
            mHandler.postDelayed(mNextFrame, FRAME_DURATION);
        }
        return getNumberOfFrames() == 0 ? this : getFrame(mCurrentIndex);
    }

    public interface UpdateListener {
        void update();
    }
}
