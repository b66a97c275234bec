/*
 * Menu data pairing a list of icon entries with a single daily-practice entry.
 */
package com.velmemex.educationapp.response;

import com.velmemex.educationapp.entity.IconInfoModel;

import java.io.Serializable;
import java.util.List;

/**
 * 论坛知识宝典等按钮
 */
public class LearnMenuModel implements Serializable {
    private List<IconInfoModel> IconList;
    /**
     * One DatePracticeInfoModel rather than a list; it stays null when absent.
     */
    private DatePracticeInfoModel DayPractice;

    public List<IconInfoModel> getIconList() {
        return IconList;
    }

    public void setIconList(List<IconInfoModel> iconList) {
        IconList = iconList;
    }

    public DatePracticeInfoModel getDayPractice() {
        return DayPractice;
    }

    public void setDayPractice(DatePracticeInfoModel dayPractice) {
        DayPractice = dayPractice;
    }
}
