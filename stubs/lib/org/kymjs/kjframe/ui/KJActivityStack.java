// Replacement for KJFrame's KJActivityStack (does the real work), written from its callers: tracks the live activities that KJActivity adds and removes.
package org.kymjs.kjframe.ui;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 已创建且未销毁的 Activity, 按创建顺序. 正在 finish 的 Activity 不再算作存在.
 */
public class KJActivityStack {

    private static KJActivityStack instance;
    private final List<Activity> activities = new ArrayList<Activity>();

    public static synchronized KJActivityStack create() {
        if (instance == null) {
            instance = new KJActivityStack();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * @return 最后创建的该类 Activity, 没有时返回 null
     */
    public Activity findActivity(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * @return 最后创建的 Activity, 没有时返回 null
     */
    public Activity topActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /**
     * 退出应用: 关闭所有 Activity (进程不结束).
     */
    public void appExit(Context context) {
        // KJFrame's appExit also ends the process after finishing them; this one leaves it
        // running.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
    }
}
