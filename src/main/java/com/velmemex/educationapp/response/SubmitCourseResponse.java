/*
 * Carries a small status holder as its payload on top of BaseResponse.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class SubmitCourseResponse extends BaseResponse implements Serializable {
    private MyInfo Info;

    public MyInfo getInfo() {
        return Info;
    }

    public void setInfo(MyInfo info) {
        Info = info;
    }

    /**
     * Non-static and package-private. Each instance needs an enclosing response, and code outside
     * this package cannot name the type that getInfo returns.
     */
    class MyInfo {
        private String Status;

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }
}
