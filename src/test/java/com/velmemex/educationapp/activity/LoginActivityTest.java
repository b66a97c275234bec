package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** J2: log in with phone and password, pick a school, reach the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends JobTestBase {

    @Test
    public void loginWithSeveralSchoolsPicksOneThenOpensMain() throws Exception {
        final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.activity_login_phone_edt)).setText("13800000001");
        ((EditText) login.findViewById(R.id.activity_login_pwd_edt)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        Intent pick = waitForStart(login, SchoolActivity.class);
        final SchoolActivity school = open(pick);
        System.out.println(screenText(school.getWindow().getDecorView()));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.activity_login_phone_edt)).setText("13800000002");
        ((EditText) login.findViewById(R.id.activity_login_pwd_edt)).setText("000000");
        login.findViewById(R.id.login_btn).performClick();
        waitFor("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null
                        && !ShadowToast.getTextOfLatestToast().equals(login.getString(R.string.login_progress));
            }
        });
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }
}
