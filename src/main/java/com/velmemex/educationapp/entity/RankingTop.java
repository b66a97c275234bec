/*
 * Holds one entry of the ranking list: a user name, an avatar address and an int rank.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;

public class RankingTop implements Serializable {

    /**
     * UserName : 张三
     * HeadImg :
     * Ranking : 1
     */

    private String UserName;
    private String HeadImg;
    /**
     * Ranking is a primitive int, so an entry that was never given a rank reads as 0.
     */
    private int Ranking;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public int getRanking() {
        return Ranking;
    }

    public void setRanking(int ranking) {
        Ranking = ranking;
    }
}
