/*
 * Carries one page of question results and a next-page flag in the inner TitleInfoEntity. It uses
 * the same QuestionInfoModel type as QuestionListModel.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.QuestionInfoModel;

import java.util.List;

public class TitleSrarchResponse extends BaseResponse {
    private TitleInfoEntity Info;

    public TitleInfoEntity getInfo() {
        return Info;
    }

    public void setInfo(TitleInfoEntity info) {
        Info = info;
    }

    public class TitleInfoEntity{
        private boolean HasNextPage;
        private List<QuestionInfoModel> QuestionList;

        public boolean isHasNextPage() {
            return HasNextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            HasNextPage = hasNextPage;
        }

        /**
         * Returns the stored list reference, or null if it was never set, so callers should check
         * before iterating the page.
         */
        public List<QuestionInfoModel> getQuestionList() {
            return QuestionList;
        }

        public void setQuestionList(List<QuestionInfoModel> questionList) {
            QuestionList = questionList;
        }
    }
}
