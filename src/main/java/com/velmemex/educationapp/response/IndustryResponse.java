/*
 * Response envelope whose Info payload is one IndustryListModel page.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

/**
 * 行业返回值
 */

public class IndustryResponse extends BaseResponse implements Serializable {
    private IndustryListModel Info;

    public IndustryListModel getInfo() {
        return Info;
    }

    public void setInfo(IndustryListModel info) {
        Info = info;
    }
}
