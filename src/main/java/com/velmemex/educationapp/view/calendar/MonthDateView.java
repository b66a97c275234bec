/*
 * Custom-drawn month grid with Sunday in the first column. onDraw places each day of the shown
 * month in a 7 by 6 grid, and onTouchEvent maps a tap back to a day of that month. The shown month
 * comes from mSelYear and mSelMonth, and mSelDay together with showCheck decides which day gets
 * the filled circle. Today is read once in the constructor and is coloured only while the shown
 * month contains it. The marked-days list holds day numbers of the shown month.
 */
package com.velmemex.educationapp.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月历：7列、6行画出一个月的日期。今天用主题色，有安排的日期下方画圆点，
 * 点击的日期画实心圆（选中标记）并回调 DateClick。月份为 0-11。
 */
public class MonthDateView extends View {

    private static final int NUM_COLUMNS = 7;
    private static final int NUM_ROWS = 6;

    private int mSelYear;
    private int mSelMonth;
    private int mSelDay;
    private int mCurrYear;
    private int mCurrMonth;
    private int mCurrDay;
    /* 是否显示选中标记 */
    private boolean showCheck;
    /**
     * Becomes true on the first setDaysHasThingList call and never goes back to false, so callers
     * can tell whether marks were loaded.
     */
    private boolean hasSetDayThings = false;
    /**
     * Starts empty so onDraw can call contains before any list is set; if null is set later, no
     * dots are drawn.
     */
    private List<Integer> daysHasThingList = new ArrayList<>();
    private DateClick dateClick;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = 0xFF333333;
    private int themeColor = 0xFF3F9AF6;
    private int selectTextColor = 0xFFFFFFFF;
    private float density;
    private float downX;
    private float downY;
    private int touchSlop;

    public MonthDateView(Context context) {
        this(context, null);
    }

    public MonthDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // The touch slop separates a tap from a drag in onTouchEvent.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15 * density);
        // Today is read only here and never refreshed; the view starts on the current month with
        // today selected.
        Calendar calendar = Calendar.getInstance();
        mCurrYear = calendar.get(Calendar.YEAR);
        mCurrMonth = calendar.get(Calendar.MONTH);
        mCurrDay = calendar.get(Calendar.DAY_OF_MONTH);
        mSelYear = mCurrYear;
        mSelMonth = mCurrMonth;
        mSelDay = mCurrDay;
        showCheck = true;
    }

    /**
     * 显示当前月之前或之后的月份，该月份没有选中日期
     *
     * @param type 0 之前，1 之后
     * @param num  相差的月数
     */
    public void initMonth(int type, int num) {
        Calendar calendar = Calendar.getInstance();
        // Setting day 1 first makes the result the first of the target month, which matches
        // mSelDay = 1. For example, type 0 with num 2 goes two months back and crosses into the
        // previous year when needed.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, type == 0 ? -num : num);
        mSelYear = calendar.get(Calendar.YEAR);
        mSelMonth = calendar.get(Calendar.MONTH);
        mSelDay = 1;
        // A month reached this way shows no checked day until the user taps one.
        showCheck = false;
        invalidate();
    }

    public void setDateClick(DateClick dateClick) {
        this.dateClick = dateClick;
    }

    public void hideCheckIcon() {
        showCheck = false;
        invalidate();
    }

    /**
     * 回到今天并选中
     */
    public void setTodayToView() {
        mSelYear = mCurrYear;
        mSelMonth = mCurrMonth;
        mSelDay = mCurrDay;
        showCheck = true;
        invalidate();
    }

    /**
     * @param list 本月有安排的日期（几号）
     */
    public void setDaysHasThingList(List<Integer> list) {
        // The caller's list is kept by reference, so later changes to it appear on the next
        // redraw.
        daysHasThingList = list;
        hasSetDayThings = true;
        invalidate();
    }

    public boolean hasSetDayThings() {
        return hasSetDayThings;
    }

    public int getmSelYear() {
        return mSelYear;
    }

    public int getmSelMonth() {
        return mSelMonth;
    }

    public int getmSelDay() {
        return mSelDay;
    }

    /**
     * Uses the shown month, so the grid gets 28 to 31 days as that month needs.
     */
    private int getMonthDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(mSelYear, mSelMonth, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 本月1号前空出的格数（周日为第一列）
     */
    private int getFirstDayColumn() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(mSelYear, mSelMonth, 1);
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so subtracting one gives 0 to 6
        // blank cells before day 1; a month that starts on a Wednesday leaves 3.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float columnSize = getWidth() / (float) NUM_COLUMNS;
        float rowSize = getHeight() / (float) NUM_ROWS;
        int firstColumn = getFirstDayColumn();
        int monthDays = getMonthDays();
        // Today is highlighted only when the shown year and month equal the current ones.
        boolean isCurrMonth = mSelYear == mCurrYear && mSelMonth == mCurrMonth;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int day = 1; day <= monthDays; day++) {
            // cell counts grid slots from the top left: with firstColumn 3, day 1 is slot 3 in row
            // 0, and day 5 is slot 7, the first column of row 1.
            int cell = firstColumn + day - 1;
            float centerX = columnSize * (cell % NUM_COLUMNS) + columnSize / 2;
            float centerY = rowSize * (cell / NUM_COLUMNS) + rowSize / 2;
            int color = textColor;
            // The selected day wins over today, so today's theme-coloured text is not shown when
            // it is also the checked day.
            if (showCheck && day == mSelDay) {
                paint.setColor(themeColor);
                canvas.drawCircle(centerX, centerY, Math.min(columnSize, rowSize) * 0.4f, paint);
                color = selectTextColor;
            } else if (isCurrMonth && day == mCurrDay) {
                color = themeColor;
            }
            paint.setColor(color);
            // Shifting the baseline by half of ascent plus descent centres the digits vertically
            // on centerY.
            canvas.drawText(String.valueOf(day), centerX, centerY - (metrics.ascent + metrics.descent) / 2, paint);
            // The dot uses the colour just set for the text, so on the checked day it matches
            // selectTextColor rather than the theme colour.
            if (daysHasThingList != null && daysHasThingList.contains(day)) {
                canvas.drawCircle(centerX, centerY + rowSize * 0.3f, 2 * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Only a press and release that stay within the touch slop on both axes count as a
                // tap; longer drags select nothing.
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    onClickDay(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        // Returning true for every event keeps the gesture coming to this view after ACTION_DOWN,
        // which it needs in order to see the release.
        return true;
    }

    private void onClickDay(float x, float y) {
        // Guards the divisions below until the view has been laid out.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int column = (int) (x / (getWidth() / (float) NUM_COLUMNS));
        int row = (int) (y / (getHeight() / (float) NUM_ROWS));
        // Inverts the cell formula from onDraw: with firstColumn 3, a tap in row 1, column 0 gives
        // 1*7+0-3+1, which is day 5.
        int day = row * NUM_COLUMNS + column - getFirstDayColumn() + 1;
        // Taps in the blank cells before day 1 or after the last day are ignored and leave the
        // selection unchanged.
        if (day < 1 || day > getMonthDays()) {
            return;
        }
        mSelDay = day;
        showCheck = true;
        invalidate();
        // The callback carries no date; the listener reads getmSelYear, getmSelMonth and
        // getmSelDay, which already hold the new day at this point.
        if (dateClick != null) {
            dateClick.onClickOnDate();
        }
    }

    public interface DateClick {
        void onClickOnDate();
    }
}
