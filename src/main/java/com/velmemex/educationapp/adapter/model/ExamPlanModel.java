/*
 * Groups exam-affairs entries under a Month string as a list of ExamPlanChildModel.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 考务
 */
public class ExamPlanModel implements Serializable {
    private String Month;
    private List<ExamPlanChildModel> ExamPlanChildModelList;

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    /**
     * Creates an empty ArrayList on first use when the list is null, so callers always get a
     * non-null list they can add to. A null passed to the setter is replaced with a new empty list
     * on the next get.
     */
    public List<ExamPlanChildModel> getExamPlanChildModelList() {
        if (ExamPlanChildModelList == null) {
            ExamPlanChildModelList = new ArrayList<>();
        }
        return ExamPlanChildModelList;
    }

    public void setExamPlanChildModelList(List<ExamPlanChildModel> examPlanChildModelList) {
        ExamPlanChildModelList = examPlanChildModelList;
    }
}
