/*
 * Response envelope carrying one lecture's details in the nested InfoEntity. That entity holds the
 * lecture id, two link strings and two progress flags.
 */
package com.velmemex.educationapp.response;

public class HandoutsResponse extends BaseResponse {

    private InfoEntity Info;

    public void setInfo(InfoEntity Info) {
        this.Info = Info;
    }

    public InfoEntity getInfo() {
        return Info;
    }

    /**
     * As a non-static inner class, every InfoEntity holds a reference to an enclosing
     * HandoutsResponse and can only be created through one. Unlike many models here, it does not
     * implement Serializable.
     */
    public class InfoEntity {
        /**
         * LectureUrl and LectureH5Url are kept as two independent strings; nothing here derives
         * one from the other.
         */
        private String LectureUrl;
        private String LectureH5Url;
        private int LectureId;
        /**
         * Both flags default to false when never set.
         */
        private boolean HasLearned;
        private boolean HasPractice;

        public int getLectureId() {
            return LectureId;
        }

        public void setLectureId(int lectureId) {
            LectureId = lectureId;
        }

        public String getLectureH5Url() {
            return LectureH5Url;
        }

        public void setLectureH5Url(String lectureH5Url) {
            LectureH5Url = lectureH5Url;
        }

        public String getLectureUrl() {
            return LectureUrl;
        }

        public void setLectureUrl(String lectureUrl) {
            LectureUrl = lectureUrl;
        }

        public boolean isHasLearned() {
            return HasLearned;
        }

        public void setHasLearned(boolean hasLearned) {
            HasLearned = hasLearned;
        }

        public boolean isHasPractice() {
            return HasPractice;
        }

        public void setHasPractice(boolean hasPractice) {
            HasPractice = hasPractice;
        }
    }
}
