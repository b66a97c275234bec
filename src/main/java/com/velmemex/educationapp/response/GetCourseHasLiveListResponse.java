/*
 * Response envelope whose payload is a GetCourseHasLiveListInfo, kept in a lowercase info field.
 */
package com.velmemex.educationapp.response;

public class GetCourseHasLiveListResponse extends BaseResponse {

    private GetCourseHasLiveListInfo info;

    public void setInfo(GetCourseHasLiveListInfo info) {
        this.info = info;
    }

    public GetCourseHasLiveListInfo getInfo() {
        return info;
    }
}
