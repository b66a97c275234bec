/*
 * Holds one page of education evaluations: a HasNextPage flag, the total evaluation count, the
 * average star rating, and the list of EduEvaluationUserInfoModel entries on this page.
 */
package com.velmemex.educationapp.adapter.model;

import java.io.Serializable;
import java.util.List;

/**
 * 学历测评
 *
 */
public class EduEvaluationModel implements Serializable {
    /**
     * Paging is driven by this flag alone; nothing here compares EvaluationCount with the size of
     * the list.
     */
    private boolean HasNextPage; // 是否有下一页
    private int EvaluationCount;
    /**
     * An int, so the average holds whole stars only; any rounding has to happen before the value
     * is set.
     */
    private int EvaluationAvgStar;
    private List<EduEvaluationUserInfoModel> EduEvaluationUserInfoList;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }

    public int getEvaluationCount() {
        return EvaluationCount;
    }

    public void setEvaluationCount(int evaluationCount) {
        EvaluationCount = evaluationCount;
    }

    public int getEvaluationAvgStar() {
        return EvaluationAvgStar;
    }

    public void setEvaluationAvgStar(int evaluationAvgStar) {
        EvaluationAvgStar = evaluationAvgStar;
    }

    public List<EduEvaluationUserInfoModel> getEduEvaluationUserInfoList() {
        return EduEvaluationUserInfoList;
    }

    public void setEduEvaluationUserInfoList(List<EduEvaluationUserInfoModel> eduEvaluationUserInfoList) {
        EduEvaluationUserInfoList = eduEvaluationUserInfoList;
    }
}
