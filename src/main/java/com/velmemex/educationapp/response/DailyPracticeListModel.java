/*
 * One page of daily practice entries, DailyPracticeInfoModel items in ExamList, with HasNextPage
 * telling whether more pages exist.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.DailyPracticeInfoModel;

import java.io.Serializable;
import java.util.List;

public class DailyPracticeListModel implements Serializable {
    private List<DailyPracticeInfoModel> ExamList;
    /**
     * False by default, so an unset value reads as no further page.
     */
    private boolean HasNextPage;

    public List<DailyPracticeInfoModel> getExamList() {
        return ExamList;
    }

    public void setExamList(List<DailyPracticeInfoModel> examList) {
        ExamList = examList;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }
}
