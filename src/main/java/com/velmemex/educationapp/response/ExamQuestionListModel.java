/*
 * Holds one exam paper's questions and paper-level figures, and turns a question list into a
 * PagerInfo record. The accessor pairs only store and return fields. getPager works on the list it
 * is passed rather than the QuestionList field. It relies on isDone and isRight to mark each
 * question, then copies question ids, option choices and correctness into QuestionEntity and
 * OptionEntity objects. The QuestionInfoModel and OptionInfoModel objects passed in are changed in
 * place during that walk, so callers see the updated flags afterwards.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.OptionEntity;
import com.velmemex.educationapp.entity.OptionInfoModel;
import com.velmemex.educationapp.entity.PagerInfo;
import com.velmemex.educationapp.entity.QuestionEntity;
import com.velmemex.educationapp.entity.QuestionInfoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 试卷习题列表
 */

public class ExamQuestionListModel implements Serializable {
    private int PaperId;
    private List<QuestionInfoModel> QuestionList;
    private int QuestionTotalCount;
    private String Name;
    private int LastQuestionId;//最后答的题目id（未传查最后一道）
    private int NextKeyId;//题目key值
    private String PaperNote;

    private float PaperScore;
    private int ExamDetailsAllCount;
    private float UserScore;

    public float getUserScore() {
        return UserScore;
    }

    public void setUserScore(float userScore) {
        UserScore = userScore;
    }

    public int getExamDetailsAllCount() {
        return ExamDetailsAllCount;
    }

    public void setExamDetailsAllCount(int examDetailsAllCount) {
        ExamDetailsAllCount = examDetailsAllCount;
    }

    public float getPaperScore() {
        return PaperScore;
    }

    public void setPaperScore(float paperScore) {
        PaperScore = paperScore;
    }

    public int getPaperId() {
        return PaperId;
    }

    public void setPaperId(int paperId) {
        PaperId = paperId;
    }

    public List<QuestionInfoModel> getQuestionList() {
        return QuestionList;
    }

    public void setQuestionList(List<QuestionInfoModel> questionList) {
        QuestionList = questionList;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getQuestionTotalCount() {
        return QuestionTotalCount;
    }

    public void setQuestionTotalCount(int questionTotalCount) {
        QuestionTotalCount = questionTotalCount;
    }

    public int getLastQuestionId() {
        return LastQuestionId;
    }

    public void setLastQuestionId(int lastQuestionId) {
        LastQuestionId = lastQuestionId;
    }

    public int getNextKeyId() {
        return NextKeyId;
    }

    public void setNextKeyId(int nextKeyId) {
        NextKeyId = nextKeyId;
    }

    public String getPaperNote() {
        return PaperNote;
    }

    public void setPaperNote(String paperNote) {
        PaperNote = paperNote;
    }


    /**
     * 获取试卷信息用于模考记录
     */
    public PagerInfo getPager(List<QuestionInfoModel> mQuestionList, boolean isFinished, float mGrade) {
        PagerInfo pagerInfo = new PagerInfo();
        pagerInfo.setIsFinished(isFinished);
        pagerInfo.setGrade(mGrade);
        int lastQueId = 0;
        int rightQueCount = 0;
        //试卷里的习题数据。题目里带选项
        List<QuestionEntity> questionModels = new ArrayList<>();
        for (QuestionInfoModel questionInfo : mQuestionList) {
            if (!isFinished && questionInfo.getQuestionType() == 5) {
                continue;
            }
            questionInfo.setHasDone(isDone(questionInfo));
            questionInfo.setRight(isRight(questionInfo));
            if (questionInfo.getQuestionType() == 5) {
                //如果是材料题
                if (questionInfo.getQuestionOptionList().size() != 0) {
                    //如果材料题选项不为空，则说明已经答过了
                    for (OptionInfoModel option : questionInfo.getQuestionOptionList()) {
                        option.setHasLastChoice(true);
                    }
                }
            }

            // lastQueId ends as the id of the last done question in list order, not the highest
            // id; it stays 0 if none is done.
            if (questionInfo.isHasDone()) {
                lastQueId = questionInfo.getQuestionId();
            }
            if (questionInfo.isRight()) {
                rightQueCount++;
            }
            int quesionId = questionInfo.getQuestionId();
            //试卷里的习题数据。题目里带选项的model
            QuestionEntity exam = new QuestionEntity();
            List<OptionEntity> optionEntities = new ArrayList<>();
            // Each option is copied with only its id and its current chosen flag, so a type 5
            // question's options all show as chosen here.
            for (OptionInfoModel optionInfo : questionInfo.getQuestionOptionList()) {
                OptionEntity optionModel = new OptionEntity();
                optionModel.setOptionId(optionInfo.getOptionId());
                optionModel.setIsChoosed(optionInfo.isHasLastChoice());
                optionEntities.add(optionModel);
            }
            exam.setOptionModelList(optionEntities);
            exam.setIsRight(questionInfo.isRight());
            exam.setQuestionId(quesionId);
            questionModels.add(exam);
        }
        pagerInfo.setRightCount(rightQueCount);
        pagerInfo.setQuestionModelList(questionModels);
        pagerInfo.setLastQuestionId(lastQueId);
        return pagerInfo;
    }

    /**
     * A question counts as done when it is type 5, or when at least one option has its last-choice
     * flag set; an empty option list gives false.
     */
    private boolean isDone(QuestionInfoModel questionInfo) {
        if (questionInfo.getQuestionType() == 5) {
            return true;
        }
        for (OptionInfoModel optionInfo : questionInfo.getQuestionOptionList()) {
            if (optionInfo.isHasLastChoice()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false as soon as any option's chosen flag differs from its answer flag, so missing a
     * correct option and picking a wrong one both fail. Example: A is the answer and chosen, B is
     * not the answer but chosen; A passes and B returns false. Options whose two flags match,
     * whether both set or both clear, are passed over.
     */
    private boolean isRight(QuestionInfoModel question) {
        if (question.getQuestionType() == 5) {
            //如果是材料题  就一直是对的
            return true;
        }
        if (question.getQuestionOptionList().size() != 0) {
            //每个选项的选择情况都要与答案一致
            for (OptionInfoModel optionInfo : question.getQuestionOptionList()) {
                if (optionInfo.isHasAnswer() && optionInfo.isHasLastChoice()) {
                    continue;
                } else if (optionInfo.isHasAnswer() != optionInfo.isHasLastChoice()) {
                    return false;
                } else {
                    continue;
                }
            }
            return true;
        } else {
            //选项为空 说明是不对的
            return false;
        }
    }
}
