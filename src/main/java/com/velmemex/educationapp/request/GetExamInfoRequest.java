/*
 * Serializable request naming a user and a test paper, both as Strings, so callers convert numeric
 * ids before setting them; unset fields are null.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class GetExamInfoRequest implements Serializable {
    private String UserId;
    private String TestPaperId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getTestPaperId() {
        return TestPaperId;
    }

    public void setTestPaperId(String testPaperId) {
        TestPaperId = testPaperId;
    }
}
