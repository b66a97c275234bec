/*
 * Carries one page of test paper entries and a next-page flag in the inner InfoEntity class, as
 * the payload on top of BaseResponse.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.TestPaperModelListEntity;

import java.util.List;

public class TestPaperResponse extends BaseResponse {
    private InfoEntity Info;

    public InfoEntity getInfo() {
        return Info;
    }

    public void setInfo(InfoEntity info) {
        Info = info;
    }

    public class InfoEntity{
        /**
         * Reads false until set, so a caller that pages on this flag stops after the current page.
         */
        private boolean HasNextPage;
        private List<TestPaperModelListEntity> TestPaperModelList;

        public boolean isHasNextPage() {
            return HasNextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            HasNextPage = hasNextPage;
        }

        public List<TestPaperModelListEntity> getTestPaperModelList() {
            return TestPaperModelList;
        }

        public void setTestPaperModelList(List<TestPaperModelListEntity> testPaperModelList) {
            TestPaperModelList = testPaperModelList;
        }
    }
}
