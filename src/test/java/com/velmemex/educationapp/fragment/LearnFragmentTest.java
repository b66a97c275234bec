package com.velmemex.educationapp.fragment;

import android.content.Intent;
import android.widget.EditText;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.LoginActivity;
import com.velmemex.educationapp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnFragmentTest extends JobTestBase {

    @Test
    public void explore() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.activity_login_phone_edt)).setText("13800000002");
        ((EditText) login.findViewById(R.id.activity_login_pwd_edt)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        final MainActivity main = open(waitForStart(login, MainActivity.class));
        main.findViewById(R.id.activity_main_course_ll).performClick();
        for (int i = 0; i < 40; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(50); }
        System.out.println("SCREEN>>>" + screenText(main.getWindow().getDecorView()));
    }
}
