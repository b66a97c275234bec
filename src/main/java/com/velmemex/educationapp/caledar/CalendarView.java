/*
 * Custom View that draws one month as a 7-by-6 grid, Sunday first, with day 1 in its weekday's
 * column, and turns taps into a selected date. showMonth moves the shown month by an offset and,
 * for the current page, reports it through changeDate. A tap on a day sets mClickDate and reports
 * it through clickDate. mShowDate, mToday and mClickDate are shared by drawing and touch handling.
 */
package com.velmemex.educationapp.caledar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Calendar;

/**
 * 月历：7列、6行画出一个月的日期（周日在第一列），今天用主题色，点击的日期画实心圆并回调 clickDate
 */
public class CalendarView extends View {

    private static final int NUM_COLUMNS = 7;
    private static final int NUM_ROWS = 6;

    private CallBack mCallBack;
    /* 显示的月份，day 恒为 1 */
    private CustomDate mShowDate;
    private CustomDate mToday;
    /**
     * Starts as the same object as mToday; a tap replaces it with a new CustomDate rather than
     * changing the shared one.
     */
    private CustomDate mClickDate;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = 0xFF333333;
    private int themeColor = 0xFF3F9AF6;
    private float downX;
    private float downY;
    /**
     * The system touch slop: a press that moves this far or more before release counts as a drag,
     * not a tap.
     */
    private int touchSlop;

    public CalendarView(Context context, CallBack callBack) {
        super(context);
        mCallBack = callBack;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15 * getResources().getDisplayMetrics().density);
        Calendar calendar = Calendar.getInstance();
        mToday = new CustomDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        mShowDate = new CustomDate(mToday.year, mToday.month, 1);
        mClickDate = mToday;
    }

    public CustomDate getShowDate() {
        return mShowDate;
    }

    /**
     * 显示 base 所在月份之后 offset 个月（offset 为负则之前）
     *
     * @param isCurrent 是否为当前页，是则回调 changeDate
     */
    public void showMonth(CustomDate base, int offset, boolean isCurrent) {
        Calendar calendar = Calendar.getInstance();
        // Anchors at day 1 before adding months, so base.day never matters; for example base
        // 2023-12 with offset 1 goes from month index 11 to 0 of 2024 and gives 2024-01-01.
        calendar.set(base.year, base.month - 1, 1);
        calendar.add(Calendar.MONTH, offset);
        mShowDate = new CustomDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1);
        invalidate();
        if (isCurrent && mCallBack != null) {
            mCallBack.changeDate(mShowDate);
        }
    }

    /**
     * 回到本月并选中今天
     */
    public void backToday() {
        mClickDate = mToday;
        showMonth(mToday, 0, true);
    }

    /**
     * Column of day 1: DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives 0 for Sunday through 6
     * for Saturday.
     */
    private int getFirstDayColumn() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(mShowDate.year, mShowDate.month - 1, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int getMonthDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(mShowDate.year, mShowDate.month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private boolean isShowMonth(CustomDate date) {
        return date.year == mShowDate.year && date.month == mShowDate.month;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mCallBack != null) {
            // Reports the column width as the cell size; the row height, getHeight divided by 6,
            // can differ from it.
            mCallBack.onMesureCellHeight(w / NUM_COLUMNS);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float columnSize = getWidth() / (float) NUM_COLUMNS;
        float rowSize = getHeight() / (float) NUM_ROWS;
        int firstColumn = getFirstDayColumn();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int day = 1; day <= getMonthDays(); day++) {
            // Cell index in row-major order; for example, a month starting on Wednesday (column 3)
            // puts day 10 in cell 12, which is row 1, column 5.
            int cell = firstColumn + day - 1;
            float centerX = columnSize * (cell % NUM_COLUMNS) + columnSize / 2;
            float centerY = rowSize * (cell / NUM_COLUMNS) + rowSize / 2;
            int color = textColor;
            // The clicked date takes priority over today: when both are the same day, only the
            // filled circle with white text is drawn.
            if (isShowMonth(mClickDate) && day == mClickDate.day) {
                paint.setColor(themeColor);
                canvas.drawCircle(centerX, centerY, Math.min(columnSize, rowSize) * 0.4f, paint);
                color = 0xFFFFFFFF;
            } else if (isShowMonth(mToday) && day == mToday.day) {
                color = themeColor;
            }
            paint.setColor(color);
            // Shifts the baseline by half of ascent plus descent, so the digits are centred
            // vertically on centerY.
            canvas.drawText(String.valueOf(day), centerX, centerY - (metrics.ascent + metrics.descent) / 2, paint);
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
                // Only a release within the touch slop of the press counts as a tap, and a view
                // with zero width or height is ignored so that no division by zero size happens.
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop
                        && getWidth() > 0 && getHeight() > 0) {
                    int column = (int) (event.getX() / (getWidth() / (float) NUM_COLUMNS));
                    int row = (int) (event.getY() / (getHeight() / (float) NUM_ROWS));
                    // Reverses the drawing layout; taps on empty cells before day 1 or after the
                    // last day give a day out of range and are dropped.
                    int day = row * NUM_COLUMNS + column - getFirstDayColumn() + 1;
                    if (day >= 1 && day <= getMonthDays()) {
                        mClickDate = new CustomDate(mShowDate.year, mShowDate.month, day);
                        invalidate();
                        if (mCallBack != null) {
                            mCallBack.clickDate(mClickDate);
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Always consumes the event, so ACTION_UP is delivered after ACTION_DOWN.
        return true;
    }

    public interface CallBack {
        void onMesureCellHeight(int cellSpace);

        void clickDate(CustomDate date);

        void changeDate(CustomDate date);
    }
}
