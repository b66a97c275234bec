/*
 * Page-change listener that, together with the cyclic adapter, keeps the shown months continuous
 * as the pager moves: each selected page is offset from the previously selected one, and its two
 * neighbouring views are set one month on either side.
 */
package com.velmemex.educationapp.caledar;

import android.support.v4.view.ViewPager;

/**
 * 日历翻页监听：翻到的页显示上一页月份前后相应的月份，并把相邻两页设为前后一个月
 */
public class CalendarViewPagerLisenter implements ViewPager.OnPageChangeListener {

    /* 与 Fragment 中 setCurrentItem 的起始页一致 */
    private int mCurrIndex = 498;
    private CalendarView[] mShowViews;

    public CalendarViewPagerLisenter(CustomViewPagerAdapter<CalendarView> viewAdapter) {
        this.mShowViews = viewAdapter.getAllItems();
    }

    @Override
    public void onPageSelected(int position) {
        int count = mShowViews.length;
        CalendarView lastView = mShowViews[mCurrIndex % count];
        CalendarView view = mShowViews[position % count];
        // The offset is the difference in pages, so a jump of several pages moves several months;
        // for example, going from page 498 to page 500 advances two months.
        view.showMonth(lastView.getShowDate(), position - mCurrIndex, true);
        mShowViews[(position + 1) % count].showMonth(view.getShowDate(), 1, false);
        mShowViews[(position - 1 + count) % count].showMonth(view.getShowDate(), -1, false);
        mCurrIndex = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
