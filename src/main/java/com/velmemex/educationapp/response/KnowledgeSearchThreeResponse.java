/*
 * Response envelope for a lecture and video search page. Its nested InfoEntity holds a lecture
 * list, a video list and a next-page flag.
 */
package com.velmemex.educationapp.response;

import java.util.List;

public class KnowledgeSearchThreeResponse extends BaseResponse {
    private InfoEntity Info;

    public void setInfo(InfoEntity Info) {
        this.Info = Info;
    }

    public InfoEntity getInfo() {
        return Info;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing
     * KnowledgeSearchThreeResponse. The two lists are set and read independently, and either may
     * be null.
     */
    public class InfoEntity {
        private boolean HasNextPage;
        private List<KnowledgeSearchHandoutsModel> LectureList;
        private List<KnowledgeSearchVideoModel> VideoList;

        public boolean isHasNextPage() {
            return HasNextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            HasNextPage = hasNextPage;
        }

        public List<KnowledgeSearchVideoModel> getVideoList() {
            return VideoList;
        }

        public void setVideoList(List<KnowledgeSearchVideoModel> videoList) {
            VideoList = videoList;
        }

        public List<KnowledgeSearchHandoutsModel> getLectureList() {
            return LectureList;
        }

        public void setLectureList(List<KnowledgeSearchHandoutsModel> lectureList) {
            LectureList = lectureList;
        }
    }
}
