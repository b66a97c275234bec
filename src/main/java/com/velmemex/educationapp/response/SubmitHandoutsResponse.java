/*
 * Carries a status holder as its payload. It has the same shape as the one in SubmitCourseResponse
 * but is a separate type.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class SubmitHandoutsResponse extends BaseResponse implements Serializable {
    private StatusInfo Info;

    public StatusInfo getInfo() {
        return Info;
    }

    public void setInfo(StatusInfo info) {
        Info = info;
    }

    /**
     * As an inner, package-private class, an instance exists only with an enclosing
     * SubmitHandoutsResponse, and the type is not visible outside this package.
     */
    class StatusInfo {
        private String Status;

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }
}
