/*
 * Keeps in memory the days of the month on which the user signed in, loaded from and appended to
 * the SignDate_<index> keys kept by ShareInfoUtils. The constructor can load the list; check and
 * checkToday scan it for one day. useSignDateCache decides whether the cache covers today, and
 * addToday appends the current day to the stored list.
 */
package com.velmemex.educationapp.utils;

import android.content.Context;
import android.util.Log;

import com.velmemex.educationapp.activity.UserInfoActivity;
import com.velmemex.educationapp.view.MyCalendarView;

import java.util.ArrayList;
import java.util.Date;

import org.selreza.com.cn.utils.SharedPreferencesUtil;

public class SignDateUtil {

    private SharedPreferencesUtil sharedPreferencesUtil;
    private int size;
    private ArrayList<Integer> signs=new ArrayList<Integer>();

    /**
     * isRead is a Boolean, so passing null throws NullPointerException when the if unboxes it.
     */
    public SignDateUtil(Context context,Boolean isRead) {
        sharedPreferencesUtil = new SharedPreferencesUtil(context);
        if (isRead){
            getSignDateArray();
        }
    }

    //    判断这天是否签到了
    public MyCalendarView.CalendarState check(int data) {
        MyCalendarView.CalendarState calendarState = MyCalendarView.CalendarState.noSign;
        for(int i:signs){
            if (i==data){
                calendarState = MyCalendarView.CalendarState.hasSign;
                return calendarState;
            }
        }
        return calendarState;
    }

    public boolean checkToday(int data){
        boolean cashe=false;
        for(int i:signs){
            if (i==data){
                cashe=true;
                return cashe;
            }
        }
        return cashe;
    }

    //    获取存储的签到数组

    public ArrayList<Integer> getSignDateArray() {
        size = ShareInfoUtils.getSignDateListSize(sharedPreferencesUtil);
        if(size!=0){
            for(int i=0;i<size;i++){
                // Reads indices 0 to size-1 in order, e.g. a stored size of 3 loads SignDate_0
                // through SignDate_2.
                signs.add(i,ShareInfoUtils.getSignDate(sharedPreferencesUtil,i));
                Log.e("-xlp-e", "SignDateUtil-getSignDateArray: sign["+i+"] :"+ String.valueOf(signs.get(i)));
            }
        }
        return signs;
    }

    public boolean useSignDateCache(){
        Date date=new Date();
        UserInfoActivity.month =ShareInfoUtils.getSignMonth(sharedPreferencesUtil);
        // True only when today's day of the month is among the loaded days and the stored month
        // equals the current one; with days [3, 12], today the 12th and both months 6, the cache
        // is used.
        if (checkToday(date.getDate())&&UserInfoActivity.month ==DateUtil.getMonth()){
//            今天已签到
            return true;
        }else {
            signs.clear();   //    清除上次签到数据
        }
        return false;
    }

    public void addToday(){
        size=ShareInfoUtils.getSignDateListSize(sharedPreferencesUtil);
        ShareInfoUtils.saveSignDateListSize(sharedPreferencesUtil,size+1);   //    保存增加过后的数组长度
        // The old size becomes the index of the new entry: with 3 days stored, the count becomes 4
        // and today's day goes to SignDate_3; the in-memory list is left unchanged.
        ShareInfoUtils.saveSignDate(sharedPreferencesUtil, DateUtil.getCurrentMonthDay(), size);
    }
}
