/*
 * Watches a path and posts a message with what set to 100001 to the given handler on each delete
 * event, ignoring every other event.
 */
package com.velmemex.educationapp.util;

import android.os.FileObserver;
import android.os.Handler;
import android.os.Message;

/**
 * 监听目录中的文件删除事件
 */
public class SDCardListener extends FileObserver {

    private Handler mHander;

    public SDCardListener(String path, Handler hander) {
        super(path);
        mHander = hander;
    }

    @Override
    public void onEvent(int event, String path) {
        switch (event) {
            case FileObserver.DELETE:
                Message message = new Message();
                message.what = 100001;
                // onEvent runs off the main thread, and the handler moves the notice onto its own
                // looper.
                mHander.sendMessage(message);
                break;
            default:

                break;
        }
    }
}
