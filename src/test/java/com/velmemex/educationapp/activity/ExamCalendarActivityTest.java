/*
 * Opens the exam calendar from the main drawer after login and waits for its RecyclerView adapter
 * to fill. It then checks the current year's exams, and after the next-year arrow it checks the
 * following year's. Expected text is built from the device clock's year, so the test holds in any
 * year.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.concurrent.Callable;

/** The drawer's exam calendar shows the institution's exams by year and month. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ExamCalendarActivityTest extends JobTestBase {

    @Test
    public void drawerShowsExamsByYearAndMonth() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        main.findViewById(R.id.nav_date_ll).performClick();
        final ExamCalendarActivity calendar = open(waitForStart(main, ExamCalendarActivity.class));
        final RecyclerView exams = (RecyclerView) calendar.findViewById(R.id.exam_calendar_rv);
        // The adapter is set asynchronously, so the null check covers the first polls.
        waitFor("the exams", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return exams.getAdapter() != null && exams.getAdapter().getItemCount() > 0;
            }
        });
        // this year: June and September (two exams) of institution 1; last year's exam and the other
        // institution's are not shown
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Three rows: the June exam and the two September exams, with no separate month-header
        // rows.
        assertEquals(3, exams.getAdapter().getItemCount());
        String text = screenText(calendar.getWindow().getDecorView());
        assertTrue(text, text.startsWith(year + "\n上一年\n下一年\n6月\nJUN\n14\n初级会计职称考试\n06月14日 09:00-11:00\n9月\nSEP\n20\nPython 等级考试\n"));
        // the user's own class takes the first exam, not the Python one
        assertEquals(View.VISIBLE, exams.getChildAt(0).findViewById(R.id.item_exam_relate_tv).getVisibility());
        assertEquals(View.GONE, exams.getChildAt(1).findViewById(R.id.item_exam_relate_tv).getVisibility());

        // The right arrow moves to the following year and reloads; the wait ends once the adapter
        // holds that year's single exam.
        calendar.findViewById(R.id.exam_calendar_right_img).performClick();
        waitFor("the next year", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return exams.getAdapter().getItemCount() == 1;
            }
        });
        assertEquals((year + 1) + "\n上一年\n下一年\n5月\nMAY\n16\n初级会计职称考试\n05月16日 09:00-11:00\n", screenText(calendar.getWindow().getDecorView()));
    }
}
