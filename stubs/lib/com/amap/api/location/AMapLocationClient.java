// Plain stand-in: startLocation calls back once, on the main thread, with the location the system properties amap.latitude/amap.longitude give (default Beijing).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * One fix is posted per call even when once-location is off, whereas AMap then keeps
     * delivering fixes at the set interval until stopLocation.
     */
    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                if (option.isOnceLocation()) {
                    started = false;
                }
                double latitude = Double.parseDouble(System.getProperty("amap.latitude", "39.9087"));
                double longitude = Double.parseDouble(System.getProperty("amap.longitude", "116.3975"));
                if (listener != null) {
                    listener.onLocationChanged(new AMapLocation(latitude, longitude));
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
