// Plain stand-in: a location; its address fields come from the system properties amap.address, amap.city and so on ("" when unset).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(double latitude, double longitude) {
        super("amap");
        setLatitude(latitude);
        setLongitude(longitude);
    }

    private static String setting(String key) {
        return System.getProperty("amap." + key, "");
    }

    public String getAddress() {
        return setting("address");
    }

    public String getCity() {
        return setting("city");
    }

    public String getCityCode() {
        return setting("cityCode");
    }

    public String getDistrict() {
        return setting("district");
    }

    public String getProvince() {
        return setting("province");
    }

    public String getStreet() {
        return setting("street");
    }

    public String getAdCode() {
        return setting("adCode");
    }

    public String getStreetNum() {
        return setting("streetNum");
    }

    public String getRoad() {
        return setting("road");
    }

    public String getPoiName() {
        return setting("poiName");
    }
}
