// Plain stand-in: setAlias answers 0 (success) on the main thread; no push arrives, so stopping and resuming it change nothing.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /**
     * This does nothing, so no push registration happens and ACTION_MESSAGE_RECEIVED is never
     * broadcast, whereas JPush's init starts its push service.
     */
    public static void init(Context context) {
    }

    public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.gotResult(0, newAlias, null);
                }
            }
        });
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void clearAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
