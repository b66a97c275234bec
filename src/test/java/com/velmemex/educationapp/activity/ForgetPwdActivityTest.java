/*
 * Walks the password-reset flow from the login screen: request an SMS code, enter it, set a new
 * password, then check that the old password fails and the new one logs in. A second test checks
 * that mismatched entries are refused. The answer helper clears the toast record before each click
 * and waits for the first toast that isn't the progress text, so each step reads the reply to its
 * own request.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Reset a forgotten password with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest extends JobTestBase {

    /**
     * One account is used throughout; requestCode and logIn both fill it in, so the reset and the
     * logins target the same user.
     */
    private static final String PHONE = "13800000002";

    @Test
    public void smsCodeLetsTheUserSetANewPassword() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.login_forget_tv).performClick();
        ForgetPwdActivity forget = open(waitForStart(login, ForgetPwdActivity.class));
        String code = requestCode(forget);
        TextView send = (TextView) forget.findViewById(R.id.forget_pwd_send_btn);
        // After a successful send the button is disabled and shows a countdown, so a second
        // request can't be made at once.
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("秒后重新获取"));

        ((EditText) forget.findViewById(R.id.forget_pwd_code_edt)).setText(code);
        forget.findViewById(R.id.forget_pwd_next_btn).performClick();
        UpdatePwdActivity update = open(waitForStart(forget, UpdatePwdActivity.class));
        ((EditText) update.findViewById(R.id.activity_update_after_edt)).setText("abc789");
        ((EditText) update.findViewById(R.id.activity_update_confirm_edt)).setText("abc789");
        update.findViewById(R.id.activity_update_submit_btn).performClick();
        login = open(waitForStart(update, LoginActivity.class));

        // The old password being refused shows that the reset actually changed it.
        assertEquals("密码错误", logIn(login, "123456"));
        logIn(login, "abc789");
        // Success is shown by MainActivity starting, not by reading the toast.
        waitForStart(login, MainActivity.class);
    }

    @Test
    public void mismatchedPasswordsAreRefused() throws Exception {
        // Built directly without the code step; the refusal toast is read right after the click
        // with no wait, so the comparison happens before any request.
        UpdatePwdActivity update = Robolectric.setupActivity(UpdatePwdActivity.class);
        ((EditText) update.findViewById(R.id.activity_update_after_edt)).setText("abc789");
        ((EditText) update.findViewById(R.id.activity_update_confirm_edt)).setText("abc788");
        update.findViewById(R.id.activity_update_submit_btn).performClick();
        assertEquals(update.getString(R.string.after_not_equals_confirm), ShadowToast.getTextOfLatestToast());
    }

    /** Asks for a code for PHONE; the stand-in's SMS gateway gives it. */
    private String requestCode(ForgetPwdActivity forget) throws Exception {
        ((EditText) forget.findViewById(R.id.forget_pwd_phone_edt)).setText(PHONE);
        assertEquals("验证码已发送", answer(forget.findViewById(R.id.forget_pwd_send_btn)));
        // Takes the code the server recorded for this phone rather than reading an SMS.
        return server.smsCode(PHONE);
    }

    private static String logIn(Activity login, String password) throws Exception {
        ((EditText) login.findViewById(R.id.activity_login_phone_edt)).setText(PHONE);
        ((EditText) login.findViewById(R.id.activity_login_pwd_edt)).setText(password);
        return answer(login.findViewById(R.id.login_btn));
    }

    /** Clicks and waits for the toast that follows the stand-in's answer. */
    private static String answer(View button) throws Exception {
        // The progress text also appears as a toast, so the wait must skip it to reach the real
        // reply.
        final String progress = button.getContext().getString(R.string.login_progress);
        // Cleared so a toast from an earlier step can't end the wait.
        ShadowToast.reset();
        button.performClick();
        waitFor("an answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(progress);
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }
}
