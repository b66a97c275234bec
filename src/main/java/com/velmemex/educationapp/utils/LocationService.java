/*
 * Wraps an AMap location client and forwards each location fix to a caller's Handler. The
 * constructor asks for address lookup, network before GPS, high-accuracy mode, and either a single
 * fix or repeating fixes. start(Handler) stores the target Handler and then starts the client.
 * onLocationChanged copies each fix into a GaoEntity and sends it as a message. stop halts updates
 * and drops the Handler.
 */
package com.velmemex.educationapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.velmemex.educationapp.entity.GaoEntity;

public class LocationService implements AMapLocationListener {

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private Handler handler;
    private String TAG = "Location";
    public final static int DATA = 110;
    public final static int city = 111;

    public LocationService(Context context, Boolean onceLocation) {
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setNeedAddress(true);
        locationOption.setGpsFirst(false);
        final String strInterval = "1000";
        // The string parses to 1000, so repeating fixes come 1000 ms apart.
        locationOption.setInterval(Long.valueOf(strInterval));
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setOnceLocation(onceLocation);
        locationClient.setLocationListener(this);
        locationClient.setLocationOption(locationOption);

    }

    public void start(Handler handler) {
        // The Handler is stored before the client starts, so the first callback already has
        // somewhere to post.
        this.handler = handler;
        start();
    }

    /**
     * 开始定位
     */
    private void start() {
        // This guard keeps a running client from being restarted; calling start again only
        // replaces the stored Handler.
        if (!locationClient.isStarted()) {
            locationClient.startLocation();
        }
    }

    public boolean isStarted() {
        return locationClient.isStarted();
    }

    public void stop() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        handler = null;
    }

    @Override
    public void onLocationChanged(AMapLocation loc) {
        if (null != loc) {
            // This relies on the Handler stored by start(Handler).
            Message msg = handler.obtainMessage();
            GaoEntity entity = new GaoEntity();
            //解析定位结果
            entity.setAddress(loc.getAddress());
            entity.setCity(loc.getCity());
            entity.setCityCode(loc.getCityCode());
            entity.setDistrict(loc.getDistrict());
            entity.setLongitude(loc.getLongitude());
            entity.setLatitude(loc.getLatitude());
            entity.setProvince(loc.getProvince());
            entity.setStreet(loc.getStreet());
            entity.setAdCode(loc.getAdCode());
            entity.setStreetNum(loc.getStreetNum());
            entity.setRoad(loc.getRoad());
            entity.setPoiName(loc.getPoiName());

            msg.obj = entity;
            // The what field is 2 when the error code is 0 and 3 otherwise. The entity is sent in
            // both cases, so receivers should check what before using its fields.
            msg.what = loc.getErrorCode() == 0 ? 2 : 3;
            handler.sendMessage(msg);
        }
    }

}
