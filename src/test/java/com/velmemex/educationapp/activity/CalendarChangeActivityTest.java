/*
 * Logs in, opens the live tab's calendar screen and checks its month view against the server
 * fixture's "Lives". The expected marked days are computed from each live's start offset from now,
 * and the view's own list of marks is read by reflection. Days are tapped by turning a day number
 * into touch coordinates on the 7×6 grid. The day list below the grid is checked for a marked and
 * an unmarked day, and then the pager is turned one page to check the next month's title and
 * marks.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.calendar.MonthDateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;

/** The live tab's calendar marks the days with classes in a month; a tapped day lists its classes. */
@RunWith(RobolectricTestRunner.class)
public class CalendarChangeActivityTest extends JobTestBase {

    @Test
    public void markedDayListsItsClassesAnUnmarkedDayNoneAndMonthsPage() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        main.findViewById(R.id.activity_main_live_ll).performClick();
        // The click only posts the tab switch, so the looper must run before the live fragment's
        // title bar can be found.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fragment_live_titleView).findViewById(R.id.title_right_img).performClick();
        final CalendarChangeActivity calendar = open(waitForStart(main, CalendarChangeActivity.class));
        final ViewPager months = (ViewPager) calendar.findViewById(R.id.activity_calendar_vp);
        final Calendar now = Calendar.getInstance();

        // the days of this month with a class of the user's class (data: start seconds from now)
        Set<Integer> expected = new TreeSet<Integer>();
        // StartSec is an offset in seconds from the test's own clock, so -600 means ten minutes
        // ago. Both month and year must match, so a live in the same month of another year is not
        // expected.
        for (Object o : server.data().getJSONArray("Lives")) {
            JSONObject live = (JSONObject) o;
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(now.getTimeInMillis() + live.getLongValue("StartSec") * 1000L);
            if (live.getIntValue("ClassId") == 1 && start.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                    && start.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                expected.add(start.get(Calendar.DAY_OF_MONTH));
            }
        }
        final MonthDateView month = shownMonth(months);
        // Polls until the shown month view reports that its day data was set, since the marks
        // arrive after the screen opens.
        waitFor("the marked days", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return month.hasSetDayThings();
            }
        });
        // Both sides are TreeSets, so the order of the view's list and any repeated day in it do
        // not matter.
        assertEquals(expected, new TreeSet<Integer>(marked(month)));
        // Calendar.MONTH counts from 0, and the int sum is built before the string is appended: in
        // May, 4 + 1 gives 5, then "5月".
        assertEquals(now.get(Calendar.MONTH) + 1 + "月", text(calendar, R.id.activity_calendar_month_tv));

        // a marked day (the class that started ten minutes ago) lists its classes with place and time
        Calendar started = Calendar.getInstance();
        // Goes back the same 600 seconds as the fixture's live that began ten minutes ago, to tap
        // that live's day.
        started.add(Calendar.SECOND, -600);
        tap(month, started.get(Calendar.DAY_OF_MONTH));
        waitFor("the classes of the day", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list item's text reads title, then room, each on its own line.
                return screenText(calendar.getWindow().getDecorView()).contains("会计实务直播：会计要素精讲\n直播教室A\n");
            }
        });
        assertEquals(View.GONE, calendar.findViewById(R.id.activity_calendar_no_info_nv).getVisibility());

        // a day without classes lists none
        int free = 1;
        // Finds the smallest day with no mark: with marks {1, 2, 5}, free ends at 3.
        while (expected.contains(free)) {
            free++;
        }
        tap(month, free);
        final RecyclerView classes = (RecyclerView) calendar.findViewById(R.id.activity_calendar_subject_rv);
        waitFor("no classes", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An empty adapter is the only sign here that the unmarked day's list was
                // reloaded.
                return classes.getAdapter().getItemCount() == 0;
            }
        });
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.activity_calendar_no_info_nv).getVisibility());

        // the next month: its title, and its marks are asked for
        months.setCurrentItem(months.getCurrentItem() + 1);
        final MonthDateView next = shownMonth(months);
        waitFor("the next month's marks", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return next.hasSetDayThings();
            }
        });
        // Adding a month wraps the year too: in December, MONTH 11 becomes 0 and the title
        // expected is "1月".
        now.add(Calendar.MONTH, 1);
        assertEquals(now.get(Calendar.MONTH) + 1 + "月", text(calendar, R.id.activity_calendar_month_tv));
    }

    /** The month the pager shows. */
    private static MonthDateView shownMonth(ViewPager months) throws Exception {
        // Lets the pager lay out the page it was just set to before its children are searched.
        shadowOf(Looper.getMainLooper()).idle();
        Calendar shown = Calendar.getInstance();
        // Treats pager item (current month + 36) as this month: in May (MONTH 4), item 40 gives
        // offset 0 and item 41 the next month.
        shown.add(Calendar.MONTH, months.getCurrentItem() - (Calendar.getInstance().get(Calendar.MONTH) + 36));
        // The pager keeps neighbouring pages as children too, so the child is picked by its month
        // and year, not by its position.
        for (int i = 0; i < months.getChildCount(); i++) {
            MonthDateView m = (MonthDateView) months.getChildAt(i);
            if (m.getmSelMonth() == shown.get(Calendar.MONTH) && m.getmSelYear() == shown.get(Calendar.YEAR)) {
                return m;
            }
        }
        throw new AssertionError("month not shown");
    }

    /** The days the month view marks (the list it draws its dots from). */
    @SuppressWarnings("unchecked")
    private static List<Integer> marked(MonthDateView month) throws Exception {
        // Reads the private field by name; renaming it in MonthDateView breaks this helper at run
        // time, not at compile time.
        Field f = MonthDateView.class.getDeclaredField("daysHasThingList");
        f.setAccessible(true);
        return (List<Integer>) f.get(month);
    }

    /** The user taps a day's cell (7 columns from Sunday, 6 rows). */
    private static void tap(MonthDateView month, int day) {
        Calendar first = Calendar.getInstance();
        first.set(month.getmSelYear(), month.getmSelMonth(), 1);
        // DAY_OF_WEEK is 1 for Sunday, so day 1 sits in column DAY_OF_WEEK - 1. A month starting
        // on Wednesday (4) puts day 10 in cell 3 + 9 = 12, which is column 5, row 1.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // Adding 0.5 aims at the middle of the cell, so a tap never lands on a border between two
        // days.
        float x = month.getWidth() / 7f * (cell % 7 + 0.5f);
        float y = month.getHeight() / 6f * (cell / 7 + 0.5f);
        // A down and an up at the same point make a tap; both events use time 0 and no meta state.
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }
}
