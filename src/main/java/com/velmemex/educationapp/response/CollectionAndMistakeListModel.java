/*
 * Groups three lists for one reply: practice items as WareInfoModel, and tests and exams both as
 * ExamInfoModel, so tests and exams share one element type but stay in separate lists.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.ExamInfoModel;
import com.velmemex.educationapp.entity.WareInfoModel;

import java.io.Serializable;
import java.util.List;

public class CollectionAndMistakeListModel implements Serializable {
    private List<WareInfoModel> PracticeModelList;
    private List<ExamInfoModel> TestList;
    private List<ExamInfoModel> ExamList;

    /**
     * Getters hand back the stored list itself, so changes made through it show in this object;
     * each list is null until set.
     */
    public List<WareInfoModel> getPracticeModelList() {
        return PracticeModelList;
    }

    public void setPracticeModelList(List<WareInfoModel> practiceModelList) {
        PracticeModelList = practiceModelList;
    }

    public List<ExamInfoModel> getTestList() {
        return TestList;
    }

    public void setTestList(List<ExamInfoModel> testList) {
        TestList = testList;
    }

    public List<ExamInfoModel> getExamList() {
        return ExamList;
    }

    public void setExamList(List<ExamInfoModel> examList) {
        ExamList = examList;
    }
}
