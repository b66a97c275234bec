/*
 * Reports whether an active network exists and is connected; getActiveNetworkInfo returns null
 * when there is no network, which counts as not connected.
 */
package org.selreza.com.cn.utils.assist;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Network {

    /**
     * @return 当前是否有已连接的网络
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
