/*
 * One page of course evaluations, as EvaluationInfoModel items, with a HasNextPage flag and two
 * totals. AllEvaluation is an int while EvaluationCount is a String; they are stored
 * independently, and nothing checks that they agree.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;
import java.util.List;

public class EvaluationListModel implements Serializable {
    private List<EvaluationInfoModel> CourseEvaluationList;
    /**
     * False by default, so an unset flag means no more pages.
     */
    private boolean HasNextPage;
    private int AllEvaluation;
    private String EvaluationCount;

    /**
     * Returns the stored list itself; null until set.
     */
    public List<EvaluationInfoModel> getCourseEvaluationList() {
        return CourseEvaluationList;
    }

    public void setCourseEvaluationList(List<EvaluationInfoModel> courseEvaluationList) {
        CourseEvaluationList = courseEvaluationList;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }

    public int getAllEvaluation() {
        return AllEvaluation;
    }

    public void setAllEvaluation(int allEvaluation) {
        AllEvaluation = allEvaluation;
    }

    public String getEvaluationCount() {
        return EvaluationCount;
    }

    public void setEvaluationCount(String evaluationCount) {
        EvaluationCount = evaluationCount;
    }
}
