/*
 * Models one question-bank question as it is shown to the user. It covers the question's identity
 * and type, its source, content, options with answer flags, knowledge points and analysis text,
 * pictures for both the question and the analysis, and class-wide and per-user answer counts.
 * Three further fields (the right flag, the index and the full score) are set by the app after
 * loading rather than arriving with the question. Every field is a plain value with a getter and
 * setter and no checks, and toString prints all of them for debugging.
 */
package com.velmemex.educationapp.entity;

import com.velmemex.educationapp.response.KnowledgeSearchPointListModel;

import java.io.Serializable;
import java.util.List;

/**
 * 题库 单条题目信息
 */
public class QuestionInfoModel implements Serializable {

    //考试信息
    public static final int EXAM_DETAILS_TYPE = 0;
    //1 单选题
    public static final int RADIO_TYPE = 1;
    //2 多选题
    public static final int MULTIPLE_TYPE = 2;
    //3 判断题
    public static final int JUDGMENT_TYPE = 3;
    //4 不定项选择
    public static final int UNCERTAINTY_TYPE = 4;
    //5 简答题
    public static final int SHORTANSWER_TYPE = 5;

    /**
     * QuestionId : 42671
     * QuestionType : 1
     * QuestionTypeName : 单选题
     * QuestionSrcType : 11
     * QuestionSrc : 来源名称
     * QuestionContent : 上面的说法里哪个是正确的(单选)
     * HasDone : true
     * HasCollection : true
     * AllStatistics : 90%
     * QuestionOptionList : [{"OptionId":5341,"HasAnswer":true,"OptionContent":"1","HasLastChoice":false,"Title":""},{"OptionId":5342,"HasAnswer":true,"OptionContent":"2","HasLastChoice":false,"Title":""},{"OptionId":5343,"HasAnswer":false,"OptionContent":"3","HasLastChoice":false,"Title":""},{"OptionId":5344,"HasAnswer":false,"OptionContent":"4","HasLastChoice":false,"Title":""}]
     * QuestionPointList : ["知识点1\u2014\u20141","知识点1\u2014\u20142","知识点2\u2014\u2014"]
     * QuestionAnalysis : 解析解析解析解析解析解析解析解析解析解析解析解析解析解析解析解析解析解析解析解析解析解析解析解析解析解析解析解析解析
     * AllCount : 200
     * RightCount : 10
     * UserAllCount : 200
     * UserErrorCount : 10
     */

    private int QuestionId;
    /**
     * QuestionType is a plain int. Nothing here ties it to the type constants above, so a value
     * outside 0 to 5 is stored and returned unchanged.
     */
    private int QuestionType;
    //题型名称
    private String QuestionTypeName;
    //题来源类型
    private int QuestionSrcType;
    //题来源名称
    private String QuestionSrc;
    /**
     * QuestionContent and QuestionAnalysis are free text. The pictures for each arrive separately,
     * in QuestionPicList and AnalysisPicList.
     */
    private String QuestionContent;
    /**
     * HasDone and HasCollection come with the question, while Right is a separate flag set after
     * an attempt. A question can therefore have HasDone true and still read Right as false until
     * Right is set.
     */
    private boolean HasDone;
    private boolean HasCollection;
    //答对人数占比
    private String AllStatistics;
    //选项实体
    private List<OptionInfoModel> QuestionOptionList;
    //包含的知识点
    private List<KnowledgeSearchPointListModel> QuestionPointList;
    //解析
    private String QuestionAnalysis;
    //总人数
    private int AllCount;
    //答对人数
    private int RightCount;
    //做题人总数
    private int UserAllCount;
    //做题人错误数
    private int UserErrorCount;
    //Здесь указано количество заданий для сессии
    private int ExamDetailsCount;
    //题目中图片数组
    private List<QuestionPicInfoModel> QuestionPicList;
    //解析中的图片
    private List<QuestionPicInfoModel> AnalysisPicList;

    //本地添加，做题后是否正确
    private boolean Right;
    //本地添加，在练习的位置
    private int Index;

    //本地添加，满分分值
    private float QuestionScore;

    /**
     * QuestionScore defaults to 0.0f until it is set, so summing scores over unset questions gives
     * zero.
     */
    public float getQuestionScore() {
        return QuestionScore;
    }

    public void setQuestionScore(float questionScore) {
        QuestionScore = questionScore;
    }

    /**
     * ExamDetailsCount is a count stored as given. Nothing here checks it against the size of any
     * list.
     */
    public int getExamDetailsCount() {
        return ExamDetailsCount;
    }

    public void setExamDetailsCount(int examDetailsCount) {
        ExamDetailsCount = examDetailsCount;
    }

    public boolean isHasCollection() {
        return HasCollection;
    }

    public void setHasCollection(boolean hasCollection) {
        HasCollection = hasCollection;
    }

    /**
     * This reads the Right field only, never HasDone or any of the counts.
     */
    public boolean isRight() {
        return Right;
    }

    public void setRight(boolean right) {
        Right = right;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public int getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(int questionType) {
        QuestionType = questionType;
    }

    public String getQuestionSrc() {
        return QuestionSrc;
    }

    public void setQuestionSrc(String questionSrc) {
        QuestionSrc = questionSrc;
    }

    public String getQuestionContent() {
        return QuestionContent;
    }

    public void setQuestionContent(String questionContent) {
        QuestionContent = questionContent;
    }

    public boolean isHasDone() {
        return HasDone;
    }

    public void setHasDone(boolean hasDone) {
        HasDone = hasDone;
    }

    /**
     * UserAllCount and UserErrorCount are independent ints. Nothing keeps the error count at or
     * below the total.
     */
    public int getUserAllCount() {
        return UserAllCount;
    }

    public void setUserAllCount(int userAllCount) {
        UserAllCount = userAllCount;
    }

    public int getUserErrorCount() {
        return UserErrorCount;
    }

    public void setUserErrorCount(int userErrorCount) {
        UserErrorCount = userErrorCount;
    }

    /**
     * AllStatistics is not recomputed from these counts. A caller that wants the rate must divide
     * it out, for example RightCount 10 over AllCount 200 gives 0.05, and must guard against
     * AllCount being 0.
     */
    public int getAllCount() {
        return AllCount;
    }

    public void setAllCount(int allCount) {
        AllCount = allCount;
    }

    public int getRightCount() {
        return RightCount;
    }

    public void setRightCount(int rightCount) {
        RightCount = rightCount;
    }

    /**
     * AllStatistics holds display text that includes a percent sign. Any numeric use needs parsing
     * and a null check.
     */
    public String getAllStatistics() {
        return AllStatistics;
    }

    public void setAllStatistics(String allStatistics) {
        AllStatistics = allStatistics;
    }

    public String getQuestionAnalysis() {
        return QuestionAnalysis;
    }

    public void setQuestionAnalysis(String questionAnalysis) {
        QuestionAnalysis = questionAnalysis;
    }

    public String getQuestionTypeName() {
        return QuestionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        QuestionTypeName = questionTypeName;
    }

    public int getQuestionSrcType() {
        return QuestionSrcType;
    }

    public void setQuestionSrcType(int questionSrcType) {
        QuestionSrcType = questionSrcType;
    }

    /**
     * The getters and setters for the lists here store and return the same reference. Changes a
     * caller makes to a returned list therefore show up in this object.
     */
    public List<OptionInfoModel> getQuestionOptionList() {
        return QuestionOptionList;
    }

    public void setQuestionOptionList(List<OptionInfoModel> questionOptionList) {
        QuestionOptionList = questionOptionList;
    }

    public List<QuestionPicInfoModel> getQuestionPicList() {
        return QuestionPicList;
    }

    public void setQuestionPicList(List<QuestionPicInfoModel> questionPicList) {
        QuestionPicList = questionPicList;
    }

    public List<QuestionPicInfoModel> getAnalysisPicList() {
        return AnalysisPicList;
    }

    public void setAnalysisPicList(List<QuestionPicInfoModel> analysisPicList) {
        AnalysisPicList = analysisPicList;
    }

    public List<KnowledgeSearchPointListModel> getQuestionPointList() {
        return QuestionPointList;
    }

    public void setQuestionPointList(List<KnowledgeSearchPointListModel> questionPointList) {
        QuestionPointList = questionPointList;
    }

    /**
     * 0 is both the default and a valid position, so Index alone cannot show whether it was ever
     * set.
     */
    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    /**
     * Prints every field. Strings are wrapped in single quotes, so a null QuestionTypeName prints
     * as QuestionTypeName='null'. List elements print through their own toString, and
     * OptionInfoModel and QuestionPicInfoModel define none, so those elements show as a class name
     * and hash.
     */
    @Override
    public String toString() {
        return "QuestionInfoModel{" +
                "QuestionId=" + QuestionId +
                ", QuestionType=" + QuestionType +
                ", QuestionTypeName='" + QuestionTypeName + '\'' +
                ", QuestionSrcType=" + QuestionSrcType +
                ", QuestionSrc='" + QuestionSrc + '\'' +
                ", QuestionContent='" + QuestionContent + '\'' +
                ", HasDone=" + HasDone +
                ", HasCollection=" + HasCollection +
                ", QuestionOptionList=" + QuestionOptionList +
                ", QuestionPicList=" + QuestionPicList +
                ", UserAllCount=" + UserAllCount +
                ", UserErrorCount=" + UserErrorCount +
                ", AllCount=" + AllCount +
                ", RightCount=" + RightCount +
                ", AllStatistics='" + AllStatistics + '\'' +
                ", QuestionAnalysis='" + QuestionAnalysis + '\'' +
                ", QuestionPointList=" + QuestionPointList +
                ", AnalysisPicList=" + AnalysisPicList +
                ", Index=" + Index +
                ", Right=" + Right +
                ", ExamDetailsCount=" + ExamDetailsCount +
                ", QuestionScore=" + QuestionScore +
                '}';
    }
}
