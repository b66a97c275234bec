/*
 * Pairs a text type label with a list of QuestionInfoModel items.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class MyQuestionListEntity implements Serializable {
    private String Type;
    /**
     * A field named List still compiles because Java keeps type names and variable names apart, so
     * List<...> in the signatures still means java.util.List.
     */
    private List<QuestionInfoModel> List;

    public List<QuestionInfoModel> getList() {
        return List;
    }

    public void setList(List<QuestionInfoModel> list) {
        List = list;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
