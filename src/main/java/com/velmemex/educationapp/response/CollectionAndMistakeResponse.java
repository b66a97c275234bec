/*
 * Reply whose Info payload is a CollectionAndMistakeListModel, on top of the code, flag and
 * message from BaseResponse.
 */
package com.velmemex.educationapp.response;

import java.io.Serializable;

public class CollectionAndMistakeResponse extends BaseResponse implements Serializable {
    private CollectionAndMistakeListModel Info;

    public CollectionAndMistakeListModel getInfo() {
        return Info;
    }

    public void setInfo(CollectionAndMistakeListModel info) {
        Info = info;
    }
}
