package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds one page of live videos: a next-page flag and an ArrayList of LiveVideoList entries.
 */
public class LiveInfo implements Serializable{
    /**
     * A Boolean wrapper, so it can be null, and unboxing a null value into a boolean (for example
     * in an if test) throws NullPointerException.
     */
    private Boolean HasNextPage;
    private ArrayList<LiveVideoList> VideoList;

    public Boolean getHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(Boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }

    public ArrayList<LiveVideoList> getVideoList() {
        return VideoList;
    }

    public void setVideoList(ArrayList<LiveVideoList> videoList) {
        VideoList = videoList;
    }
}
