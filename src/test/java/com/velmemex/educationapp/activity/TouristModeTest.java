package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/** J4: try the app as a tourist; J5: find a nearby school and enrol. */
@RunWith(RobolectricTestRunner.class)
public class TouristModeTest extends JobTestBase {

    /** Clicks the nearest clickable view around the text the screen shows, once it is there. */
    private static void clickText(final Activity screen, final String text) throws Exception {
        final View[] found = new View[1];
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = find(screen.getWindow().getDecorView(), text);
                return found[0] != null;
            }
        });
        View v = found[0];
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** J4 up to the home screen: visitor, two industries, one course. */
    private MainActivity enterAsTourist() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.visitor_btn).performClick();
        ChooseIndustryActivity industry = open(waitForStart(login, ChooseIndustryActivity.class));
        clickText(industry, "IT编程");
        clickText(industry, "人力资源");
        industry.findViewById(R.id.activity_choose_industry_next_tv).performClick();
        InterestingCourseActivity courses = open(waitForStart(industry, InterestingCourseActivity.class));
        clickText(courses, "Python 入门");
        courses.findViewById(R.id.activity_choose_course_next_tv).performClick();
        final MainActivity main = open(waitForStart(courses, MainActivity.class));
        assertTrue(login.isFinishing() && industry.isFinishing() && courses.isFinishing());
        return main;
    }

    @Test
    public void touristChoosesIndustryAndCoursesThenBrowsesHome() throws Exception {
        final MainActivity main = enterAsTourist();
        System.out.println("MAIN: " + screenText(main.getWindow().getDecorView()));
        main.findViewById(R.id.activity_main_course_ll).performClick();
        clickText(main, "1.1 变量与类型");
        System.out.println("COURSE: " + screenText(main.getWindow().getDecorView()));
        final DemandActivity demand = open(waitForStart(main, DemandActivity.class));
        waitFor("the audition list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenText(demand.getWindow().getDecorView()).contains("1.2 函数");
            }
        });
        System.out.println("DEMAND: " + screenText(demand.getWindow().getDecorView()));
        System.out.println("DIALOG: " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void touristEnrolsAtTheNearestSchool() throws Exception {
        System.setProperty("amap.latitude", "40.0");
        System.setProperty("amap.longitude", "116.3");
        MainActivity main = enterAsTourist();
        main.findViewById(R.id.nav_user_info).performClick();
        TouristModeActivity tourist = open(waitForStart(main, TouristModeActivity.class));
        tourist.findViewById(R.id.touristmode_activity_noaccount_btn).performClick();
        GetNeSchActivity near = open(waitForStart(tourist, GetNeSchActivity.class));
        clickText(near, "明德人力资源学院");
        System.out.println("NEAR: " + screenText(near.getWindow().getDecorView()));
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
        List<JSONObject> stored = server.enrolments();
        assertEquals(1, stored.size());
        assertEquals("周游", stored.get(0).getString("Name"));
        assertEquals(3, stored.get(0).getIntValue("SchoolId"));
        System.out.println(stored);
    }
}
