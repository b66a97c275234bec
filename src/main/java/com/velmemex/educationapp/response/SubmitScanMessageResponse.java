/*
 * Carries the result of a join-class request, a result code and a failure message, held in an
 * inner class.
 */
package com.velmemex.educationapp.response;

public class SubmitScanMessageResponse extends BaseResponse{
    private SubmitScanMessage Info;

    public SubmitScanMessage getInfo() {
        return Info;
    }

    public void setInfo(SubmitScanMessage info) {
        Info = info;
    }

    /**
     * Non-static inner class, so it can only be built with an enclosing response instance. The
     * field names differ in case: Codetype versus failMessage.
     */
    public class SubmitScanMessage{
        /**
         * 参加班级结果码
         */
        private int Codetype;
        /**
         * 失败提示
         */
        private String failMessage;

        public int getCodetype() {
            return Codetype;
        }

        public void setCodetype(int codetype) {
            Codetype = codetype;
        }

        public String getFailMessage() {
            return failMessage;
        }

        public void setFailMessage(String failMessage) {
            this.failMessage = failMessage;
        }
    }

}
