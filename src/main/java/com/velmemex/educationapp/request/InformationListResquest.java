/*
 * Serializable request for one page of items within a single training institution, all three
 * values held as int.
 */
package com.velmemex.educationapp.request;

import java.io.Serializable;

public class InformationListResquest implements Serializable {
    /**
     * Page and PageSize default to 0, so a request sent without calling their setters carries page
     * 0 and size 0; no range check is made here.
     */
    private int Page;
    private int PageSize;
    private int TrainingInstitutionId;

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int trainingInstitutionId) {
        TrainingInstitutionId = trainingInstitutionId;
    }
}
