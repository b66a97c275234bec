/*
 * Request body that sends the chosen institution id together with the session token.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class ChooseInstitutionIdEntity implements Serializable {
    private String Token;
    /**
     * The id is a primitive int, so an unset value goes out as 0 rather than null.
     */
    private int InstitutionId;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getInstitutionId() {
        return InstitutionId;
    }

    public void setInstitutionId(int institutionId) {
        InstitutionId = institutionId;
    }
}
