/*
 * Covers changing the current class from the title dropdowns of the home and live pages, changing
 * course on the course page, and changing school in the settings, each judged by what the reloaded
 * screens show. The chosen class carries across tabs, so the live and course titles show the class
 * picked last. The course change is made in ChooseCourseActivityNew by real touch events on its
 * pager, and its result is handed back to the main screen by hand. A second login then checks that
 * the choice persisted.
 */
package com.velmemex.educationapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.ChooseCourseActivityNew;
import com.velmemex.educationapp.activity.MainActivity;
import com.velmemex.educationapp.activity.SchoolActivity;
import com.velmemex.educationapp.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The class dropdown (home and live pages) and the course page's course change, each sent with Course/SubmitSelectedCourse; another school from the settings. */
@RunWith(RobolectricTestRunner.class)
public class ClassUtilTest extends JobTestBase {

    @Test
    public void classAndCourseChangesReloadTheScreens() throws Exception {
        final MainActivity main = loginAndOpenMain("13800000003", "654321");
        View home = main.findViewById(R.id.fragment_main_titleview);
        assertEquals("2025春季会计班", title(home));
        // chooseClass already idles the looper, but the home content still arrives later, so the
        // test waits for its first line.
        chooseClass(home, "编程周末班");
        waitFor("the home page of the class", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenText(main.findViewById(R.id.fragment_main_myswiperefreshlayout)).startsWith("Python 入门\n");
            }
        });

        // the live page's dropdown: back to the first class, whose lives come
        main.findViewById(R.id.activity_main_live_ll).performClick();
        // Idling lets the fragment opened by the tab tap lay out its title before the title is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The live page's title shows the class chosen on the home page, not the login's first
        // class.
        assertEquals("编程周末班", title(main.findViewById(R.id.fragment_live_titleView)));
        chooseClass(main.findViewById(R.id.fragment_live_titleView), "2025春季会计班");
        waitFor("the class's lives", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenText(main.findViewById(R.id.fragment_live_content_fl)).contains("会计实务直播：会计要素精讲");
            }
        });
        // The title is checked again because the dropdown choice must also rename the live page's
        // own title.
        assertEquals("2025春季会计班", title(main.findViewById(R.id.fragment_live_titleView)));

        // the course page follows; "change course" picks the class's other course
        main.findViewById(R.id.activity_main_course_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2025春季会计班", title(main.findViewById(R.id.fragment_learn_titleview)));
        final TextView course = (TextView) main.findViewById(R.id.fragment_learn_course_name_tv);
        assertEquals("初级会计实务", course.getText().toString());
        main.findViewById(R.id.fragment_learn_change_course_rl).performClick();
        Intent choose = waitForStart(main, ChooseCourseActivityNew.class);
        ChooseCourseActivityNew books = open(choose);
        ViewGroup pager = (ViewGroup) books.findViewById(R.id.choose_course_vp);
        // Both taps target the same pager child index. After the first tap brings the book to the
        // middle, it is still found at index 1.
        tap(books, pager.getChildAt(1));   // the next book, half behind the middle one, comes to the middle
        tap(books, pager.getChildAt(1));   // and is opened
        // One second lets the pager's reaction and the activity's finishing run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(books.isFinishing());
        // The result arrives as RESULT_CANCELED with no data, so the course name that appears next
        // cannot come from result extras.
        shadowOf(main).receiveResult(choose, Activity.RESULT_CANCELED, null);
        comeBackTo(main);
        assertEquals("经济法基础", course.getText().toString());

        // the stand-in keeps the choice: signed in again, the course page opens on it
        MainActivity again = loginAndOpenMain("13800000003", "654321");
        // This is a fresh login and main screen. The course tab must open on the course chosen
        // above, not on the class's first course.
        again.findViewById(R.id.activity_main_course_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("经济法基础", ((TextView) again.findViewById(R.id.fragment_learn_course_name_tv)).getText().toString());
    }

    @Test
    public void anotherSchoolFromTheSettingsReloadsTheHomePage() throws Exception {
        final MainActivity main = loginAndOpenMain("13800000001", "123456", "星海职业培训学校");
        assertEquals("2025春季会计班", title(main.findViewById(R.id.fragment_main_titleview)));

        main.findViewById(R.id.nav_setting_ll).performClick();
        SettingActivity setting = open(waitForStart(main, SettingActivity.class));
        setting.findViewById(R.id.activity_setting_change_school).performClick();
        // chooseSchool taps the named school in SchoolActivity, and comeBackTo resumes the
        // settings screen, which must then show the new name.
        chooseSchool((SchoolActivity) open(waitForStart(setting, SchoolActivity.class)), "明德人力资源学院");
        comeBackTo(setting);
        assertEquals("明德人力资源学院", text(setting, R.id.activity_setting_change_shool_name_tv));
        // The home page is checked only after the main screen is resumed. Its class title then
        // changes to one of the new school's classes.
        comeBackTo(main);
        waitFor("the home page of the school", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title(main.findViewById(R.id.fragment_main_titleview)).equals("人力资源精英班");
            }
        });
        assertTrue(screenText(main.findViewById(R.id.fragment_main_myswiperefreshlayout)).startsWith("人力资源管理\n"));
    }

    private static String title(View titleView) {
        return text(titleView, R.id.title_tv);
    }

    /** Opens a title's class dropdown and taps a class in it. */
    private static void chooseClass(View titleView, String name) {
        titleView.findViewById(R.id.title_layout_title_ll).performClick();
        // Idling lets the click's work run before the newest popup is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup list = (ViewGroup) popup.getContentView();
        // Every row whose name matches is tapped. If none matches, nothing is tapped and the
        // caller's wait later times out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = (TextView) list.getChildAt(i).findViewById(R.id.item_fragment_main_popup_name_tv);
            if (item.getText().toString().equals(name)) {
                item.performClick();
            }
        }
        // Idling runs the reaction to the tapped row before the caller checks the screens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger taps a view three quarters across, through the screen it is on. */
    private static void tap(Activity a, View v) {
        int[] at = new int[2];
        // The screen position lets the event be routed from the window's root, so whatever view
        // lies on top at that point receives it, just as a finger would.
        v.getLocationOnScreen(at);
        // The tap lands three quarters across and halfway down. For a view at x 100 that is 400
        // wide, x becomes 100 + 300 = 400, which falls on the uncovered side of a book half hidden
        // behind the middle one.
        float x = at[0] + v.getWidth() * 3 / 4f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = a.getWindow().getDecorView();
        // A down and an up at the same point 50 ms apart form a tap rather than a drag.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Half a second lets the pager finish reacting before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
