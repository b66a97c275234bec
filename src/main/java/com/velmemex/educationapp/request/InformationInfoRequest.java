/*
 * Serializable request carrying a single int InfoId, which reads 0 until setInfoId is called.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class InformationInfoRequest implements Serializable {
    private int InfoId;

    public int getInfoId() {
        return InfoId;
    }

    public void setInfoId(int infoId) {
        InfoId = infoId;
    }
}
