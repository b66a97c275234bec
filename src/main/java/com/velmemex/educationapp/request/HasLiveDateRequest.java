/*
 * Adds an int CategoryId to the TrainingInstitutionId inherited from IndustryModel; both read 0
 * until set.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class HasLiveDateRequest extends IndustryModel implements Serializable {

    private int CategoryId;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }


}
