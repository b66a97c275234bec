/*
 * Response envelope whose nested InfoEntity pairs a question count with two lists of related
 * items. One list holds KnowledgeSearchVideoModel entries and the other holds
 * KnowledgeSearchHandoutsModel lectures.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class KnowledgeSerachTwoResponse extends BaseResponse {
    private InfoEntity Info;

    public InfoEntity getInfo() {
        return Info;
    }

    public void setInfo(InfoEntity info) {
        Info = info;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing KnowledgeSerachTwoResponse.
     * It is marked Serializable.
     */
    public class InfoEntity implements Serializable {
        /**
         * Stored count only; it is not derived from the sizes of the two lists.
         */
        private int QuestionCount;
        private List<KnowledgeSearchVideoModel> AboutVideoList;
        private List<KnowledgeSearchHandoutsModel> AboutLectureList;

        public int getQuestionCount() {
            return QuestionCount;
        }

        public void setQuestionCount(int questionCount) {
            QuestionCount = questionCount;
        }

        public List<KnowledgeSearchVideoModel> getAboutVideoList() {
            return AboutVideoList;
        }

        public void setAboutVideoList(List<KnowledgeSearchVideoModel> aboutVideoList) {
            AboutVideoList = aboutVideoList;
        }

        public List<KnowledgeSearchHandoutsModel> getAboutLectureList() {
            return AboutLectureList;
        }

        public void setAboutLectureList(List<KnowledgeSearchHandoutsModel> aboutLectureList) {
            AboutLectureList = aboutLectureList;
        }
    }
}
