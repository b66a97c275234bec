/*
 * Extends BaseResponse and adds a VersionMessage as the payload.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.VersionMessage;

import java.io.Serializable;

public class VersionResponse extends BaseResponse implements Serializable {

    private VersionMessage Info;

    public VersionMessage getInfo() {
        return Info;
    }

    public void setInfo(VersionMessage info) {
        Info = info;
    }
}
