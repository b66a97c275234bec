/*
 * Carries an H5 URL holder as its payload on top of BaseResponse.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class SubmitPagerResponse extends BaseResponse implements Serializable {
    private H5Info Info;

    public H5Info getInfo() {
        return Info;
    }

    public void setInfo(H5Info info) {
        Info = info;
    }

    public class H5Info {
        private String H5Url;

        /**
         * The constructor is package-private, so only code in this package can create an H5Info.
         * As a non-static inner class it also needs an enclosing SubmitPagerResponse.
         */
        H5Info() {}

        public String getH5Url() {
            return H5Url;
        }

        public void setH5Url(String h5Url) {
            H5Url = h5Url;
        }

        /**
         * Returns the URL itself, so printing an H5Info shows just the URL.
         */
        @Override
        public String toString() {
            return H5Url;
        }
    }
}
