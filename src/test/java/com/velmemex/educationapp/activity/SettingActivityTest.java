/*
 * Runs the settings screen end to end, then checks which settings were kept. It seeds a 2048-byte
 * cache file, logs in, and flips the offline and message toggles, checking each value stored
 * through ShareInfoUtils. It then clears the cache, changes play settings, sends feedback, changes
 * the password, opens about-us and logs out through the confirmation dialog. Logging in again with
 * the new password, it checks the play and toggle settings chosen before logout. The second test
 * shows that empty feedback and a wrong old password are refused, the screen stays open, and the
 * stored password is unchanged.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.selreza.com.cn.utils.FileUtil;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

/** The settings screen and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends JobTestBase {

    @Test
    public void settingsAreKeptAndLogoutReturnsToLogin() throws Exception {
        // Writing 2048 zero bytes into this directory before login gives a known size to read
        // before and after the clear action.
        File cache = Environment.getExternalStoragePublicDirectory("KJLibrary/cache");
        cache.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(cache, "page.cache"));
        out.write(new byte[2048]);
        out.close();
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        main.findViewById(R.id.nav_setting_ll).performClick();
        final SettingActivity setting = open(waitForStart(main, SettingActivity.class));
        SharedPreferencesUtil prefs = new SharedPreferencesUtil(setting);
        assertEquals("星海职业培训学校", text(setting, R.id.activity_setting_change_shool_name_tv));

        // The offline toggle's new value can be read back at once through a SharedPreferencesUtil
        // over the same preferences.
        click(setting, R.id.activity_setting_offiine_toggleBtn);
        assertFalse(ShareInfoUtils.getWIFIDown(prefs));
        click(setting, R.id.activity_setting_message_toggleBtn);
        // The message toggle's value is read only after 200 ms of main-looper time, since it is
        // stored after the click returns; the second click checks the toggle back the other way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(ShareInfoUtils.getJPush(prefs));
        click(setting, R.id.activity_setting_message_toggleBtn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(ShareInfoUtils.getJPush(prefs));

        // 2048 bytes shows as "2.00KB"; once the files are deleted, the same directory gives
        // "0.00B".
        assertEquals("2.00KB", FileUtil.getDirSizeStr(cache));
        click(setting, R.id.activity_setting_clear_rl);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // 800 ms of looper time lets the clearing finish and its toast appear before the two
        // checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(setting.getString(R.string.clear_cache_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals("0.00B", FileUtil.getDirSizeStr(cache));

        click(setting, R.id.activity_setting_play_rl);
        PlaySettingActivity play = open(waitForStart(setting, PlaySettingActivity.class));
        assertEquals(play.getString(R.string.definition_high), text(play, R.id.play_setting_definition_tv));
        click(play, R.id.play_setting_auto_play_toggleBtn);
        click(play, R.id.play_setting_mobile_net_toggleBtn);
        click(play, R.id.play_setting_definition_rl);
        PlaySettingInfoActivity definition = open(waitForStart(play, PlaySettingInfoActivity.class));
        click(definition, R.id.play_setting_definition_standard);
        // Choosing standard closes the definition screen at once; the choice is checked after the
        // next login as definition 0.
        assertTrue(definition.isFinishing());

        click(setting, R.id.activity_setting_feedback_rl);
        FeedBackActivity feedback = open(waitForStart(setting, FeedBackActivity.class));
        assertEquals("13800000002", text(feedback, R.id.feedback_phone_edt));
        ((EditText) feedback.findViewById(R.id.feedback_content_edt)).setText("希望增加夜间模式");
        // answer returns the toast that follows the server's reply, and idles afterwards so the
        // finishing check below sees the result.
        assertEquals("感谢您的反馈", answer(feedback, R.id.feedback_exit_tv));
        assertTrue(feedback.isFinishing());

        click(setting, R.id.activity_setting_change_password_rl);
        ChangePasswordActivity password = open(waitForStart(setting, ChangePasswordActivity.class));
        typePasswords(password, "123456", "654321");
        // The account's password is now the new one, which the second login near the end relies
        // on.
        assertEquals("密码修改成功", answer(password, R.id.change_password_submit_tv));

        click(setting, R.id.activity_setting_about_us_rl);
        final AboutUsActivity about = open(waitForStart(setting, AboutUsActivity.class));
        waitFor("about us", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(about, R.id.activity_about_us_tv).contains("课程点播、直播课堂");
            }
        });

        click(setting, R.id.activity_setting_exit_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        open(waitForStart(setting, LoginActivity.class));
        // Confirming logout starts LoginActivity and finishes the settings screen.
        assertTrue(setting.isFinishing());

        // 新密码登录；播放设置按用户保存，DemandActivity 读取
        main = loginAndOpenMain("13800000002", "654321");
        // Prefs built from the new MainActivity read what was saved before logout: definition 0
        // from the standard choice, auto play off and mobile play on after one click each, and
        // Wi-Fi download still off from the offline toggle.
        prefs = new SharedPreferencesUtil(main);
        assertEquals(0, ShareInfoUtils.getDefinition(prefs));
        assertTrue(!ShareInfoUtils.getAutoPlay(prefs) && ShareInfoUtils.getMobilePlay(prefs) && !ShareInfoUtils.getWIFIDown(prefs));
    }

    @Test
    public void emptyFeedbackAndWrongOldPasswordAreRefused() throws Exception {
        loginAndOpenMain("13800000002", "123456");
        // The activity is built directly; the login above supplies the account it reads.
        FeedBackActivity feedback = Robolectric.setupActivity(FeedBackActivity.class);
        click(feedback, R.id.feedback_exit_tv);
        assertEquals(feedback.getString(R.string.idea_can_not_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ChangePasswordActivity password = Robolectric.setupActivity(ChangePasswordActivity.class);
        typePasswords(password, "111111", "654321");
        assertEquals(password.getString(R.string.password_is_wrong), answer(password, R.id.change_password_submit_tv));
        // Users index 1 is the account logged in above; its Password field keeps its earlier
        // stored value, so the refused change wrote nothing.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", server.data().getJSONArray("Users").getJSONObject(1).getString("Password"));
    }

    /**
     * Puts the new password in both the new and the confirm fields, so only the old-password check
     * can make the change fail.
     */
    private static void typePasswords(Activity a, String old, String now) {
        ((EditText) a.findViewById(R.id.change_password_origin_password_edt)).setText(old);
        ((EditText) a.findViewById(R.id.change_password_new_password_edt)).setText(now);
        ((EditText) a.findViewById(R.id.change_password_submit_password_edt)).setText(now);
    }

    /** Clicks and waits for the toast that follows the stand-in's answer. */
    private static String answer(Activity a, int id) throws Exception {
        // The toast is taken before idling the main looper; the idle then runs what the activity
        // posted after it, such as finishing, so callers can check isFinishing next.
        a.findViewById(id).performClick();
        String answer = nextToast();
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }
}
