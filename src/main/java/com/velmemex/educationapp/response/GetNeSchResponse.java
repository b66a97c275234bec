/*
 * Response envelope that redeclares the message, result code and flag fields and adds a
 * GetNeSchInfoBean payload. The doc comment's sample shows the payload with TrainingSchoolName and
 * Telephone entries.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.GetNeSchInfoBean;

import java.io.Serializable;

public class GetNeSchResponse extends BaseResponse implements Serializable {


    /**
     * Msg : true
     * Message :
     * ResultCode : 0
     * Info : {"TrainingSchoolName":"","Telephone":""}
     */

    private boolean Msg;
    private String Message;
    private int ResultCode;
    private GetNeSchInfoBean Info;

    /**
     * These overrides read and write the fields declared in this class, so values set through them
     * are stored here and not in BaseResponse's own copies.
     */
    @Override
    public boolean isMsg() {
        return Msg;
    }

    @Override
    public void setMsg(boolean Msg) {
        this.Msg = Msg;
    }

    @Override
    public String getMessage() {
        return Message;
    }

    @Override
    public void setMessage(String Message) {
        this.Message = Message;
    }

    @Override
    public int getResultCode() {
        return ResultCode;
    }

    @Override
    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public GetNeSchInfoBean getInfo() {
        return Info;
    }

    public void setInfo(GetNeSchInfoBean Info) {
        this.Info = Info;
    }
}
