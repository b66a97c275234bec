/*
 * Checks the home screen after a login: the dashboard content, the left drawer and its entries,
 * and the back-key exit rule. It also checks the version check that runs on opening, both when no
 * update is offered and when a newer package is offered, downloaded and handed to the package
 * installer. The second test changes the server's version data before logging in, so the newer
 * version is already in place when MainActivity asks. waitForVersionAnswer waits on the activity's
 * log and not on the screen, because when there is no update nothing visible changes.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.DragLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.selreza.com.cn.utils.CommonDialog;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

/** The home dashboard from Account/IndexInfo, the left drawer, back twice to exit, and the update prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends JobTestBase {

    @Test
    public void homeShowsBannersCoursesAndTheDrawerLeadsOnBackTwiceExits() throws Exception {
        final MainActivity main = loginAndOpenMain("13800000002", "123456");
        // the stand-in's package is not newer: once its answer is handled, no update prompt
        waitForVersionAnswer();
        // The update prompt is a CommonDialog, as the next test shows, so no CommonDialog among
        // the shown dialogs means no prompt.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof CommonDialog);
        }
        // two banners of the school, each with its dot
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.fragment_course_bottom_ll)).getChildCount());
        // The whole content area's text, in order: the class, the quick links, the practice stats,
        // then two course cards. Any change in layout order or text format fails this check.
        assertEquals("我的\n2025春季会计班\n扫码\n排名\n学习曲线\n每日签到\n答题数：10\n正确率：90%\n练习天数：2\n"
                        + "初级会计实务\n讲师：陈老师\n已学0分钟，共37分钟\n3人在学\n2025-03-01至2025-12-31\n进入课程\n"
                        + "经济法基础\n讲师：刘老师\n已学0分钟，共24分钟\n3人在学\n2025-03-01至2025-12-31\n进入课程\n",
                screenText(main.findViewById(R.id.activity_main_content_fl)));
        ViewGroup courses = (ViewGroup) main.findViewById(R.id.fragment_main_myswiperefreshlayout);
        ProgressBar progress = (ProgressBar) courses.getChildAt(0).findViewById(R.id.item_main_fragment_progressbar);
        // The bar's maximum is the course's total minutes, 37 for the first card, matching the
        // text above.
        assertEquals(37, progress.getMax());
        courses.getChildAt(0).findViewById(R.id.item_main_fragment_all_ll).performClick();
        // Entering the first course starts DemandActivity with course id 1 in its extras.
        assertEquals(1, waitForStart(main, DemandActivity.class).getExtras().getInt("CourseId"));

        // the title's left icon opens the drawer; its entries lead to their screens
        final DragLayout drawer = (DragLayout) main.findViewById(R.id.main_activity_draglayout);
        main.findViewById(R.id.fragment_main_titleview).findViewById(R.id.title_left_img).performClick();
        // Half a second of looper time lets the drawer animation settle before its status is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(DragLayout.Status.Open, drawer.getmStatus());
        assertEquals("李红", ((TextView) main.findViewById(R.id.nav_user_name)).getText().toString());
        // Each drawer entry is checked by the screen it starts; waitForStart after each click
        // keeps these in step.
        click(main, R.id.nav_user_info);
        waitForStart(main, UserInfoActivity.class);
        click(main, R.id.nav_message_ll);
        waitForStart(main, MessageListActivity.class);
        click(main, R.id.nav_date_ll);
        waitForStart(main, ExamCalendarActivity.class);
        click(main, R.id.nav_off_ll);
        waitForStart(main, DownloadActivity.class);
        click(main, R.id.nav_setting_ll);
        waitForStart(main, SettingActivity.class);

        // back closes the drawer first, then twice within two seconds exits
        back(main);
        // The first back only closes the drawer, again after letting the animation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(DragLayout.Status.Close, drawer.getmStatus());
        // With the drawer closed, a first back only shows the exit toast and keeps the activity;
        // the next back, with no clock advanced, finishes it.
        back(main);
        assertEquals(main.getString(R.string.exit_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerPackageIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // Setting version "2" and a path before login makes the version answer report a newer
        // package at this path.
        server.data().getJSONObject("Version").put("Version", "2");
        server.data().getJSONObject("Version").put("Path", "app/education-2.apk");
        final MainActivity main = loginAndOpenMain("13800000002", "123456");
        waitForVersionAnswer();
        final CommonDialog prompt = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The prompt's body shows the release notes taken from the server's version data.
        assertEquals("修复已知问题，提升稳定性", ((TextView) prompt.findViewById(R.id.dialog_text_content)).getText().toString());
        prompt.getDialog_ok().performClick();
        // A one-element array lets the anonymous Callable pass the intent out.
        // getNextStartedActivity removes the intent it returns, so it must be stored the moment it
        // is seen.
        final Intent[] install = new Intent[1];
        waitFor("the installer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                install[0] = shadowOf(main).getNextStartedActivity();
                return install[0] != null;
            }
        });
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The prompt is dismissed once the download is handed over.
        assertFalse(prompt.isShowing());
        // The saved update.apk under the external files dir holds exactly the body the server sent
        // for that path, which shows the download wrote to that file.
        assertEquals("stand-in media app/education-2.apk\n",
                new String(java.nio.file.Files.readAllBytes(new File(main.getExternalFilesDir(null), "update.apk").toPath()), "UTF-8"));
    }

    /** The screen has handled the answer to its version question (System/GetAndroidVersion). */
    private static void waitForVersionAnswer() throws Exception {
        waitFor("the version answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This log line marks that the version answer has been handled, whatever the
                // outcome.
                return logs("MainActivity").contains("getPackageInfo: ");
            }
        });
    }

    private static void back(Activity a) {
        // The key goes straight to onKeyDown. Idling the main looper afterwards runs posted work,
        // such as the toast or the drawer close, before the caller checks anything.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
