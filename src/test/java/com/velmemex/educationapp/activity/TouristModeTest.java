/*
 * Exercises tourist mode. enterAsTourist goes from the login screen's visitor button through
 * choosing industries and a course to MainActivity, and every test starts from there. The tests
 * check three things. The chosen course plays without any login broadcast. Member-only views open
 * TouristModeActivity, which leads to login. Enrolling through a nearby school stores one
 * enrolment on the server with the chosen industries, while bad form input stores none. The
 * location is set through the amap system properties, and clearLocation removes them after every
 * test so they do not carry into other tests.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.utils.ResultCode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/** Try the app as a tourist; find a nearby school and enrol. */
@RunWith(RobolectricTestRunner.class)
public class TouristModeTest extends JobTestBase {

    /** Clicks the nearest clickable view around the text the screen shows, once it is there. */
    private static void clickText(final Activity screen, final String text) throws Exception {
        // A one-element array carries the found view out of the anonymous Callable, which can only
        // capture final locals.
        final View[] found = new View[1];
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = shown(screen.getWindow().getDecorView(), text);
                // Polling until the text is shown covers screens whose text arrives after loading.
                return found[0] != null;
            }
        });
        View v = found[0];
        // The text usually sits inside a row whose container holds the listener, so the loop
        // climbs to the first ancestor that has one and clicks that.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Tourist mode up to the home screen: visitor, two industries, one course. */
    private MainActivity enterAsTourist() throws Exception {
        // The visitor button lives on the login screen itself, so no account is ever entered in
        // tourist mode.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.visitor_btn).performClick();
        ChooseIndustryActivity industry = open(waitForStart(login, ChooseIndustryActivity.class));
        // Two industries are chosen; the enrolment test later expects them joined by a comma in
        // the stored Content.
        clickText(industry, "IT编程");
        clickText(industry, "人力资源");
        industry.findViewById(R.id.activity_choose_industry_next_tv).performClick();
        InterestingCourseActivity courses = open(waitForStart(industry, InterestingCourseActivity.class));
        clickText(courses, "Python 入门");
        courses.findViewById(R.id.activity_choose_course_next_tv).performClick();
        final MainActivity main = open(waitForStart(courses, MainActivity.class));
        // All three setup screens finish once the main screen starts, so back does not return to
        // them.
        assertTrue(login.isFinishing() && industry.isFinishing() && courses.isFinishing());
        return main;
    }

    @Test
    public void touristChoosesIndustryAndCoursesThenAuditionsAWare() throws Exception {
        final MainActivity main = enterAsTourist();
        assertTrue(screenText(main.getWindow().getDecorView()).contains(main.getString(R.string.touristmode_titlename)));
        // the course tab offers the chosen course, without asking the tourist to log in
        main.findViewById(R.id.activity_main_course_ll).performClick();
        clickText(main, "1.1 变量与类型");
        assertTrue(screenText(main.getWindow().getDecorView()).contains("Python 入门"));
        // No broadcast with ResultCode.TO_LOGIN_ACTION may have been sent during this flow, which
        // shows the course tab did not ask for login.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            assertNotEquals(ResultCode.TO_LOGIN_ACTION, sent.getAction());
        }
        // Clicking the lesson above is what started DemandActivity; its audition list fills after
        // loading, hence the wait.
        final DemandActivity demand = open(waitForStart(main, DemandActivity.class));
        waitFor("the audition list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((RecyclerView) demand.findViewById(R.id.fragment_demand_tables_rlv)).getAdapter().getItemCount() > 0;
            }
        });
    }

    @Test
    public void memberOnlyActionsOpenTouristModeWhichOffersLogin() throws Exception {
        MainActivity main = enterAsTourist();
        // Each id is clicked in turn on the same main screen, and each click must start a
        // TouristModeActivity.
        int[] memberOnly = {R.id.activity_main_live_ll, R.id.nav_user_info, R.id.nav_message_ll, R.id.nav_date_ll,
                R.id.nav_off_ll, R.id.main_left_ll, R.id.main_right_ll, R.id.main_left_top_ll, R.id.main_right_top_ll};
        for (int id : memberOnly) {
            main.findViewById(id).performClick();
            waitForStart(main, TouristModeActivity.class);
        }
        // A fresh tourist screen is built only to check that its has-account button leads to
        // login.
        TouristModeActivity tourist = Robolectric.setupActivity(TouristModeActivity.class);
        tourist.findViewById(R.id.touristmode_activity_hasaccount_btn).performClick();
        waitForStart(tourist, LoginActivity.class);
    }

    @Test
    public void touristEnrolsAtTheNearestSchool() throws Exception {
        // The location is set before the tourist flow starts; clearLocation removes it after the
        // test.
        System.setProperty("amap.latitude", "40.0");
        System.setProperty("amap.longitude", "116.3");
        MainActivity main = enterAsTourist();
        main.findViewById(R.id.nav_user_info).performClick();
        TouristModeActivity tourist = open(waitForStart(main, TouristModeActivity.class));
        tourist.findViewById(R.id.touristmode_activity_noaccount_btn).performClick();
        GetNeSchActivity near = open(waitForStart(tourist, GetNeSchActivity.class));
        // clickText waits until the school is listed, so the list is loaded before its text is
        // read below.
        clickText(near, "明德人力资源学院");
        // the stand-in lists the schools nearest to the location first
        String list = screenText(near.getWindow().getDecorView());
        // A lower index means the nearer school appears earlier in the screen text.
        assertTrue(list.indexOf("明德人力资源学院") < list.indexOf("星海职业培训学校（中心校区）"));
        final SchoolDescActivity desc = open(waitForStart(near, SchoolDescActivity.class));
        waitFor("the school", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenText(desc.getWindow().getDecorView()).contains("北苑路9号");
            }
        });
        desc.findViewById(R.id.activity_school_desc_submit_btn).performClick();
        SubmitBKInfoActivity form = open(waitForStart(desc, SubmitBKInfoActivity.class));
        ((EditText) form.findViewById(R.id.submit_info_name)).setText("周游");
        ((EditText) form.findViewById(R.id.submit_info_cellphone)).setText("13900000009");
        form.findViewById(R.id.submint_activity_submit_btn).performClick();
        open(waitForStart(form, SubmitSucceedActivity.class));
        // The server's enrolments are read after the success screen opens; exactly one means the
        // form was stored once.
        List<JSONObject> stored = server.enrolments();
        assertEquals(1, stored.size());
        assertEquals("周游", stored.get(0).getString("Name"));
        assertEquals("13900000009", stored.get(0).getString("Phone"));
        // Content holds the two industries chosen in enterAsTourist, in the order they were
        // chosen; SchoolId 3 is the id the server holds for the clicked school.
        assertEquals("IT编程,人力资源", stored.get(0).getString("Content"));
        assertEquals(3, stored.get(0).getIntValue("SchoolId"));
    }

    @Test
    public void enrolmentFormRefusesEmptyNameAndBadPhone() throws Exception {
        MainActivity main = enterAsTourist();
        // This test reaches the school list through the main screen's enrol link instead of the
        // tourist screen, with no location set.
        main.findViewById(R.id.no_info_layout_baoming_tv).performClick();
        final GetNeSchActivity near = open(waitForStart(main, GetNeSchActivity.class));
        // The subscribe view exists only once the school list has loaded.
        waitFor("the schools", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return near.findViewById(R.id.getneschool_activity_subscribe_tv) != null;
            }
        });
        near.findViewById(R.id.getneschool_activity_subscribe_tv).performClick();
        SubmitBKInfoActivity form = open(waitForStart(near, SubmitBKInfoActivity.class));
        // Each case gives a name, a phone and the expected toast: an empty name, then a
        // seven-digit phone.
        String[][] cases = {{"", "13900000009", "请填写姓名"}, {"周游", "1390000", "请填写正确的手机号"}};
        for (String[] c : cases) {
            ((EditText) form.findViewById(R.id.submit_info_name)).setText(c[0]);
            ((EditText) form.findViewById(R.id.submit_info_cellphone)).setText(c[1]);
            form.findViewById(R.id.submint_activity_submit_btn).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // The sleep and idle run what the click posted, so the next case starts from a settled
            // screen.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Neither case reached the server, and the form stayed open for correction.
        assertTrue(server.enrolments().isEmpty());
        assertFalse(form.isFinishing());
    }

    @After
    public void clearLocation() {
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
    }
}
