/*
 * Checks whether the active network is connected and whether it is Wi-Fi. Each check comes in two
 * forms: one uses the Context given to the constructor, the other takes a Context argument. Both
 * read ConnectivityManager.getActiveNetworkInfo, which is null when there is no active network,
 * and that case counts as false.
 */
package org.selreza.com.cn.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态. 用 new Internet(context) 创建时可调用无参方法; getInstance() 的实例须传入 Context.
 */
public class Internet {

    private static Internet instance;
    private Context context;

    public Internet(Context context) {
        this.context = context;
    }

    public static synchronized Internet getInstance() {
        if (instance == null) {
            instance = new Internet(null);
        }
        return instance;
    }

    public boolean isConnectingToInternet() {
        return isConnectingToInternet(context);
    }

    /**
     * @return 当前是否有已连接的网络
     */
    public boolean isConnectingToInternet(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public boolean isWIFI() {
        return isWIFI(context);
    }

    /**
     * @return 当前已连接的网络是否是 WiFi
     */
    public boolean isWIFI(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // isConnected is checked before the type, so Wi-Fi that is still connecting or is
        // disconnected gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }
}
