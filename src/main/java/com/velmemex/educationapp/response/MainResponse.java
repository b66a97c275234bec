/*
 * Extends BaseResponse and adds a MainAllInfoEntity as the payload.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class MainResponse extends BaseResponse implements Serializable {

    private MainAllInfoEntity Info;

    public MainAllInfoEntity getInfo() {
        return Info;
    }

    public void setInfo(MainAllInfoEntity info) {
        Info = info;
    }

}
