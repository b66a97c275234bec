/*
 * Holds one location result: the address broken into parts and the coordinates. Only the
 * coordinates can be read back through this class.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

/**
 * 定位结果
 */
public class GaoEntity implements Serializable {
    private String Address;
    private String City;
    private String CityCode;
    private String District;
    /**
     * Coordinates are doubles and default to 0.0 when never set. They cannot be told apart from a
     * real point at 0,0.
     */
    private double Longitude;
    private double Latitude;
    private String Province;
    private String Street;
    private String AdCode;
    private String StreetNum;
    private String Road;
    private String PoiName;

    /**
     * The address parts are plain strings set one by one, with no check that they agree with each
     * other or with the coordinates.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public void setAdCode(String adCode) {
        AdCode = adCode;
    }

    public void setStreetNum(String streetNum) {
        StreetNum = streetNum;
    }

    public void setRoad(String road) {
        Road = road;
    }

    public void setPoiName(String poiName) {
        PoiName = poiName;
    }
}
