/*
 * Response envelope for a knowledge-point search. Its nested InfoEntity carries a page of
 * KnowledgeSearchPointListModel entries, a next-page flag and a count.
 */
package com.velmemex.educationapp.response;

import java.util.List;

public class KnowledgeSearchResponse extends BaseResponse {
    private InfoEntity Info;

    public void setInfo(InfoEntity Info) {
        this.Info = Info;
    }

    public InfoEntity getInfo() {
        return Info;
    }

    public class InfoEntity {
        /**
         * The count is held as a String, so callers must parse it before doing arithmetic.
         */
        private String PointCount;
        private boolean HasNextPage;
        private List<KnowledgeSearchPointListModel> PointList;

        public void setPointCount(String PointCount) {
            this.PointCount = PointCount;
        }

        public void setHasNextPage(boolean HasNextPage) {
            this.HasNextPage = HasNextPage;
        }

        public String getPointCount() {
            return PointCount;
        }

        /**
         * getHasNextPage and isHasNextPage both return the same field, so either getter may be
         * used.
         */
        public boolean getHasNextPage() {
            return HasNextPage;
        }

        public boolean isHasNextPage() {
            return HasNextPage;
        }

        public List<KnowledgeSearchPointListModel> getPointList() {
            return PointList;
        }

        public void setPointList(List<KnowledgeSearchPointListModel> pointList) {
            PointList = pointList;
        }
    }
}
