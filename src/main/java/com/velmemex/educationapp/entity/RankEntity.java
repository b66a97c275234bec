/*
 * Carries one ranking view: the user's own rank, a rank value, a correct rate, an answered count,
 * a minutes figure, a share link and the top list as RankingTop entries. Most of these figures are
 * kept as display text rather than numbers, so they can hold units and fractions as formatted.
 * Values are only stored, and nothing here computes a rank or a rate.
 */
package com.velmemex.educationapp.entity;

import java.io.Serializable;
import java.util.List;

public class RankEntity implements Serializable {

    /**
     * ShareLinkUrl : http://203.0.113.10:8888/V-God/m/share/progress/1
     * RankValue : 20
     * MyRanking : 1
     * CorrectRate : 80%
     * AnswersCount : 20/25题
     * RankingList : [{"UserName":"张三","HeadImg":"","Ranking":"1"},{"UserName":"张三","HeadImg":"","Ranking":"1"},{"UserName":"张三","HeadImg":"","Ranking":""},{"UserName":"","HeadImg":"","Ranking":"2"},{"UserName":"张三","HeadImg":"","Ranking":"1"},{"UserName":"张三","HeadImg":"","Ranking":"3"},{"UserName":"张三","HeadImg":"http://203.0.113.10:8888/V-God/userface/face_1.jpg","Ranking":"1"},{"UserName":"张三","HeadImg":"http://203.0.113.10:8888/V-God/userface/face_1.jpg","Ranking":"1"},{"UserName":"张三","HeadImg":"http://203.0.113.10:8888/V-God/userface/face_1.jpg","Ranking":"1"},{"UserName":"张三","HeadImg":"http://203.0.113.10:8888/V-God/userface/face_1.jpg","Ranking":"1"},{"UserName":"张三","HeadImg":"http://203.0.113.10:8888/V-God/userface/face_1.jpg","Ranking":"1"}]
     */

    private String ShareLinkUrl;
    /**
     * RankValue is the one numeric figure in this class, and it defaults to 0.
     */
    private int RankValue;
    /**
     * MyRanking is text, while RankingTop.getRanking returns an int. Comparing the user's rank
     * with list entries therefore needs parsing first: Integer.parseInt of 1 as text gives 1, and
     * non-numeric text throws NumberFormatException.
     */
    private String MyRanking;
    private String CorrectRate;
    /**
     * AnswersCount holds a formatted pair such as 20/25 followed by a unit. The two numbers must
     * be split out before they can be used.
     */
    private String AnswersCount;
    //智好声的分钟数
    private String VideoLong;
    /**
     * UserName : 张三
     * HeadImg :
     * Ranking : 1
     */

    private List<RankingTop> RankingList;

    public String getShareLinkUrl() {
        return ShareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        ShareLinkUrl = shareLinkUrl;
    }

    public String getVideoLong() {
        return VideoLong;
    }

    public void setVideoLong(String videoLong) {
        VideoLong = videoLong;
    }

    public String getAnswersCount() {
        return AnswersCount;
    }

    public void setAnswersCount(String answersCount) {
        AnswersCount = answersCount;
    }

    public String getCorrectRate() {
        return CorrectRate;
    }

    public void setCorrectRate(String correctRate) {
        CorrectRate = correctRate;
    }

    public int getRankValue() {
        return RankValue;
    }

    public void setRankValue(int rankValue) {
        RankValue = rankValue;
    }

    public String getMyRanking() {
        return MyRanking;
    }

    public void setMyRanking(String myRanking) {
        MyRanking = myRanking;
    }

    public List<RankingTop> getRankingList() {
        return RankingList;
    }

    public void setRankingList(List<RankingTop> rankingList) {
        RankingList = rankingList;
    }
}
