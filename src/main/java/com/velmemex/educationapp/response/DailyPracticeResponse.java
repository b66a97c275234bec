/*
 * Reply carrying a DailyPracticeListModel as Info, plus the code, flag and message inherited from
 * BaseResponse.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class DailyPracticeResponse extends BaseResponse implements Serializable {
    private DailyPracticeListModel Info;

    public DailyPracticeListModel getInfo() {
        return Info;
    }

    public void setInfo(DailyPracticeListModel info) {
        Info = info;
    }
}
