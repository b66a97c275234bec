/*
 * Serializable model holding a product description and a QRCode string.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class AboutUsInfoModel implements Serializable {
    private String ProductDescription;
    private String QRCode;

    public String getProductDescription() {
        return ProductDescription;
    }

    public void setProductDescription(String productDescription) {
        ProductDescription = productDescription;
    }

    /**
     * Returns the stored QRCode string as is; this class neither loads nor draws an image from it.
     */
    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String qRCode) {
        QRCode = qRCode;
    }
}
