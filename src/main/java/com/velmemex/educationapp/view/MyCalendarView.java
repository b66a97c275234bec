/*
 * Draws one month as a six-row, seven-column grid of square cells and marks each day's sign-in
 * status. onMeasure sets the cell size from the width. onDraw builds a fresh SignDateUtil and
 * passes the canvas to the inner DrawCalendar. There, drawCalendarCanvas picks a CalendarState for
 * each cell, and drawCalendarCell paints that cell and records the state in calendarStates.
 * DrawCalendar holds the month's number grid and its paints, and setYearMonth replaces it; the
 * color setters only change fields that are read at draw time.
 */
package com.velmemex.educationapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.utils.DateUtil;
import com.velmemex.educationapp.utils.SignDateUtil;

public class MyCalendarView extends View {

    private Context mContext;
    // 当前年份和月份
    private int year;
    private int month;

    // 点击区域
    private float touchX;
    private float touchY;
    /**
     * System distance in pixels below which a down/up pair counts as a tap rather than a drag;
     * read from ViewConfiguration in initUI.
     */
    private int touchSlop;

    // 总宽度
    private int width;
    // 总高度
    private int height;
    // 每个格子的大小
    private float dateNumWidth;
    // 当前日历绘制的表格
    private int[][] dateNum;
    // 表格中日历数据所对应的状态集合
    private CalendarState[][] calendarStates;
    /**
     * Scratch value that drawCalendarCanvas writes for each cell and passes straight to
     * drawCalendarCell; it has no meaning between draws.
     */
    private CalendarState state;

    // 字体大小
    private float fontSize = getResources().getDimension(R.dimen.px_to_dip_24);
    // 当前月份字体的颜色
    private int currentMonthFontColor = 0xff000000;
    // 非当前月份字体的颜色
    private int noCurrentMonthFontColor = 0;
    // 今天的字体的颜色
    private int todayFontColor = 0xff000000;

    // 记录这个月签到过的日期
    private SignDateUtil signDateUtil;

    /**
     * Rebuilt by setYearMonth; the font size is copied into its paint only at construction, so
     * setFontSize shows only after the next rebuild.
     */
    private DrawCalendar drawCalendar;

    public enum CalendarState {
        TODAY, CURRENT_MONTH, NO_CURRENT_MONTH, hasSign, noSign
    }

    public interface OnCalendarClickListener {
        void onCalendaeClick(int row, CalendarState state);
    }

    private OnCalendarClickListener onCalendarClickListener;

    /**
     * 构造日历
     *
     * @param context
     * @param attrs
     * @param defStyle
     */

    public MyCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initUI(mContext);
    }

    public MyCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initUI(mContext);
    }

    public MyCalendarView(Context context) {
        super(context);
        mContext = context;
        initUI(mContext);
    }

    /**
     * 设置字体颜色
     *
     * @param currenMonthColor
     * @param noncurrenMonthColor
     * @param TodayfontColor
     */
    public void setCalendarFontColor(int currenMonthColor, int noncurrenMonthColor, int TodayfontColor) {
        // These colors are read on every draw, so they apply after updateCalendarView or any other
        // invalidate; nothing here triggers a redraw.
        currentMonthFontColor = currenMonthColor;
        this.noCurrentMonthFontColor = noncurrenMonthColor;
        this.todayFontColor = TodayfontColor;
    }

    /**
     * 刷新日历
     */
    public void updateCalendarView() {
        this.invalidate();
    }

    /**
     * 设置字体大小
     *
     * @param fontSize
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * 添加日历点击事件
     *
     * @param onCalendarClickListener
     */
    public void setOnCalendarClickListener(OnCalendarClickListener onCalendarClickListener) {
        this.onCalendarClickListener = onCalendarClickListener;
    }

    private void initUI(Context context) {
        year = DateUtil.getYear();
        month = DateUtil.getMonth();
        // drawCalendarCell writes calendarStates[i][j] for every cell of dateNum, so the grid from
        // DateUtil must not exceed six rows by seven columns.
        calendarStates = new CalendarState[6][7];
        drawCalendar = new DrawCalendar(year, month);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 设置当前要显示的年份，月份
     *
     * @param year
     * @param month
     */
    public void setYearMonth(int year, int month) {
        this.year = year;
        this.month = month;
        // The new DrawCalendar recomputes dateNum for the given month, reloads the bitmaps and
        // rebuilds the paints with the current font size.
        drawCalendar = new DrawCalendar(year, month);
        this.invalidate();
    }

    class DrawCalendar {

        private Bitmap signBitmap;
        private Bitmap unSignBitmap;
        private float fontHeight;
        private SignDateUtil signDateHelper = new SignDateUtil(mContext, true);
        private Paint mPaintText;
        private Paint mPaintCircle;

        public DrawCalendar(int year, int month) {
            signDateHelper.getSignDateArray().size();
            dateNum = DateUtil.getMonthNumFromDate(year, month);

            signBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.calendar_element03);
            unSignBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.calendar_element04);

            mPaintText = new Paint();
            mPaintText.setTextSize(fontSize);
            mPaintText.setColor(noCurrentMonthFontColor);
            mPaintText.setAntiAlias(true);
            // 计算出数据绘制的起点,先计算每一个字体的高度
            Paint.FontMetrics fm = mPaintText.getFontMetrics();
            // Half of the rounded distance from the font's top to its descent; the drawing code
            // adds half of this to the cell centre to place the baseline, so the digits sit near
            // the middle of the cell.
            fontHeight = (float) Math.ceil(fm.descent - fm.top) / 2;

            mPaintCircle = new Paint();
            mPaintCircle.setColor(Color.argb(0xff, 0xfc, 0x6a, 0x7d));
            mPaintCircle.setAntiAlias(true);
        }

        /**
         * 绘制日历
         */
        public void drawCalendarCanvas(Canvas canvas) {
            for (int i = 0; i < dateNum.length; i++) {
                for (int j = 0; j < dateNum[i].length; j++) {
                    // 判断显示类型 day<20就是下个月的日期
                    if (i == 0 && dateNum[i][j] > 20) {
                        // Example: if a month starts on a Wednesday, row 0 may hold the previous
                        // month's 29, 30 and 31; each is over 20, so each becomes NO_CURRENT_MONTH
                        // and nothing is drawn for it.
                        state = CalendarState.NO_CURRENT_MONTH;
                    } else if ((i == 5 || i == 4) && dateNum[i][j] < 20) {
                        state = CalendarState.NO_CURRENT_MONTH;
                    } else {
                        // In-month days are compared with today's day of month. An exact match
                        // counts as TODAY only when the shown year and month are the current ones.
                        // Earlier days get hasSign or noSign from signDateUtil, which onDraw sets
                        // before this runs. Later days are plain CURRENT_MONTH.
                        if (dateNum[i][j] == DateUtil.getCurrentMonthDay()) {
                            if (year == DateUtil.getYear() && month == DateUtil.getMonth()) {
                                state = CalendarState.TODAY;
                            } else {
                                state = CalendarState.CURRENT_MONTH;
                            }

                        } else if (dateNum[i][j] < DateUtil.getCurrentMonthDay()) {
                        	// 本月中以前的日期,分为已签到和未签到
                            state = signDateUtil.check(dateNum[i][j]);
                        } else {
                            state = CalendarState.CURRENT_MONTH;
                        }
                    }
                    drawCalendarCell(i, j, state, canvas);
                }
            }
        }

        /**
         * 通过状态绘制元素
         *
         * @param i
         * @param j
         * @param status
         */
        private void drawCalendarCell(int i, int j, CalendarState status, Canvas canvas) {
            // Text is centred by adding half the cell minus half the measured text width. Example:
            // with a 100 px cell, a 20 px wide number in column 2 starts at x = 200 + 40 = 240,
            // and its baseline is at row*cell + cell/2 + fontHeight/2.
            switch (status) {
                case TODAY:
                    calendarStates[i][j] = CalendarState.TODAY;
                    mPaintText.setColor(todayFontColor);
                    if (signDateUtil.checkToday(dateNum[i][j])) {
                        // Bitmaps go with their top-left corner one 4.5th of a cell in from the
                        // cell's corner, about 22.2 px for a 100 px cell; the bitmap is not scaled
                        // to fit the cell.
                        canvas.drawBitmap(signBitmap, dateNumWidth * j + dateNumWidth / 4.5f, dateNumWidth * i
                                + dateNumWidth / 4.5f, mPaintCircle);
                    } else {
                        // When today is not yet signed, a filled circle with a radius of a third
                        // of the cell is drawn at the cell centre, and the day number is drawn
                        // over it in white.
                        canvas.drawCircle(dateNumWidth * j + dateNumWidth / 2, dateNumWidth * i + dateNumWidth / 2,
                                dateNumWidth / 3, mPaintCircle);
                        mPaintText.setColor(0xffffffff);
                        canvas.drawText("" + dateNum[i][j], dateNumWidth * j
                                        + (dateNumWidth / 2 - mPaintText.measureText("" + dateNum[i][j]) / 2), dateNumWidth
                                        * i + dateNumWidth / 2 + fontHeight / 2,
                                mPaintText);
                    }
                    break;
                case CURRENT_MONTH:
                    calendarStates[i][j] = CalendarState.CURRENT_MONTH;
                    mPaintText.setColor(currentMonthFontColor);

                    canvas.drawText("" + dateNum[i][j], dateNumWidth * j
                                    + (dateNumWidth / 2 - mPaintText.measureText("" + dateNum[i][j]) / 2), dateNumWidth * i
                                    + dateNumWidth / 2 + fontHeight / 2, mPaintText
                    );
                    break;
                case NO_CURRENT_MONTH:
                    // Days outside the month are recorded, but nothing is drawn for them.
                    calendarStates[i][j] = CalendarState.NO_CURRENT_MONTH;
                    mPaintText.setColor(noCurrentMonthFontColor);
                    break;
                case hasSign:
                    calendarStates[i][j] = CalendarState.hasSign;
                    // Signed and unsigned past days show only their bitmap, with no day number.
                    canvas.drawBitmap(signBitmap, dateNumWidth * j + dateNumWidth / 4.5f, dateNumWidth * i
                            + dateNumWidth / 4.5f, mPaintCircle);
                    break;
                case noSign:
                    calendarStates[i][j] = CalendarState.noSign;
                    canvas.drawBitmap(unSignBitmap, dateNumWidth * j + dateNumWidth / 4.5f, dateNumWidth * i
                            + dateNumWidth / 4.5f, mPaintCircle);
                    break;
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float touchLastX = event.getX();
                float touchLastY = event.getY();

                if (Math.abs(touchLastX - touchX) < touchSlop && Math.abs(touchLastY - touchY) < touchSlop) {
                }
                break;
            default:
                break;
        }
        // Returning true for every action keeps this view receiving the rest of the gesture, so
        // the ACTION_UP arrives to be compared with the touchX and touchY stored on ACTION_DOWN.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        // 每个格子的height就是dateNumWidth
        dateNumWidth = width / 7f;
        height = (int) (dateNumWidth * 6);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new SignDateUtil is built on each draw, and drawCalendarCanvas depends on it being set
        // before it runs.
        signDateUtil = new SignDateUtil(mContext, true);
        drawCalendar.drawCalendarCanvas(canvas);
    }
}
