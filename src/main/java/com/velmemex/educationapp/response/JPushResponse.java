/*
 * Message record built on BaseRequest rather than BaseResponse, carrying a message id, a message
 * type, an institution id and an ObjectName string. The sample shows ObjectName holding
 * JSON-shaped text.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.BaseRequest;

import java.io.Serializable;

public class JPushResponse extends BaseRequest implements Serializable {


    /**
     * TrainingInstitutionId : 2
     * MessageId : 5
     * MessageType : 1
     * ObjectName : {"CoursesId":72}
     */

    private int MessageId;
    private int MessageType;
    /**
     * Kept as a raw String; nothing here parses it, so turning it into an object is left to the
     * caller.
     */
    private String ObjectName;
    private int TrainingInstitutionId;

    /**
     * These overrides use this class's own TrainingInstitutionId field, so the value never reaches
     * BaseRequest's storage.
     */
    @Override
    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    @Override
    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }

    public int getMessageId() {
        return MessageId;
    }

    public void setMessageId(int messageId) {
        MessageId = messageId;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public String getObjectName() {
        return ObjectName;
    }

    public void setObjectName(String objectName) {
        ObjectName = objectName;
    }
}
