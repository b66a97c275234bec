/*
 * Drives the section video screen opened from the course tab or from the home course card. The
 * server fixture's institution check always answers that the service has expired, so each test
 * either checks that refusal or calls goOnAsIfNotExpired. That helper dismisses the dialog and
 * feeds the list tab a passing answer directly. play advances the main looper's clock so the
 * player's timers run. The fake server counts calls by path and stores each video's progress,
 * which is how viewing being recorded is checked.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.fragment.DemandTablesFragment;
import com.velmemex.educationapp.utils.ShareInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

import java.time.Duration;
import java.util.concurrent.Callable;

/** A section's video with its tabs; playing is tried from behind the institution's expiry check. */
@RunWith(RobolectricTestRunner.class)
public class DemandActivityTest extends JobTestBase {

    /** Logs in and taps a section of the course tab's video list. */
    private DemandActivity openSection(String section) throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        main.findViewById(R.id.activity_main_course_ll).performClick();
        listRow(main.getWindow().getDecorView(), section).performClick();
        return open(waitForStart(main, DemandActivity.class));
    }

    /** The institution's expiry check refuses: its dialog shows. */
    static Dialog expiryDialog() throws Exception {
        // getLatestDialog is null before any dialog is shown, so null is checked before the window
        // is read.
        waitFor("the expiry dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && screenText(d.getWindow().getDecorView()).contains("机构服务已到期");
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** What the check's answer for a valid institution (CheckPassDate Mark 0) does in the list tab. */
    public static void goOnAsIfNotExpired(DemandActivity demand) throws Exception {
        // The dialog is dismissed first, so a later expiryDialog or getLatestDialog call finds
        // only dialogs shown after this one.
        expiryDialog().dismiss();
        ((DemandTablesFragment) demand.getSupportFragmentManager().getFragments().get(0))
                .requestJsonOnSucceed("{\"ResultCode\":10002,\"Msg\":true,\"Info\":{\"Mark\":0}}", 3);
        // Runs what the callback posted, such as starting playback, before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void play(int seconds) throws Exception {
        // idleFor moves the looper's fake clock, but the player's time display also needs real
        // time, hence the real sleep and then one more fake second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Thread.sleep(600); // the screen redraws the time at most twice a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void waitForCalls(final String name, final int count) throws Exception {
        waitFor(count + " " + name, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The counts must be equal, so a call made twice too often keeps the wait from
                // ending.
                return server.calls(name) == count;
            }
        });
    }

    @Test
    public void expiredInstitutionShowsItsDialogAndReturnsToLogin() throws Exception {
        DemandActivity demand = openSection("1.1 会计要素");
        View screen = demand.getWindow().getDecorView();
        expiryDialog();
        // While expired, tapping another section only shows a toast and does not switch to it; the
        // download button does the same with its own text.
        listRow(screen, "1.2 会计等式").performClick();
        assertEquals("机构服务已到期，暂时无法观看", ShadowToast.getTextOfLatestToast());
        demand.findViewById(R.id.fragment_demand_tables_down_ll).performClick();
        assertEquals("机构服务已到期，暂时无法缓存", ShadowToast.getTextOfLatestToast());
        // The dialog's OK button sends the user back to the login screen.
        expiryDialog().findViewById(R.id.dialog_ok).performClick();
        waitForStart(demand, LoginActivity.class);
    }

    @Test
    public void behindTheCheckTheOpenedSectionPlaysAndViewingIsRecordedAndResumed() throws Exception {
        // Without wifi the stored settings refuse playing over mobile data (see
        // playSettingsAreHonoured).
        onWifi();
        DemandActivity demand = openSection("1.2 会计等式");
        final View screen = demand.getWindow().getDecorView();
        waitFor("the sections and the course", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenText(screen).contains("第一章 会计概述\n1.1 会计要素\n1.2 会计等式\n第二章 借贷记账法\n初级会计实务\n3人在学\n陈老师\n学员3人  课程1门\n");
            }
        });
        goOnAsIfNotExpired(demand);
        play(60); // autoplay starts the section opened
        listRow(screen, "第二章 借贷记账法").findViewById(R.id.item_demand_tables_first_click_ll).performClick();
        listRow(screen, "2.1 账户与借贷").performClick();
        // leaving 1.2 for 2.1: its progress is submitted and its viewing ends, 2.1's begins
        waitForCalls("course/submituservideoprogress", 1);
        waitForCalls("course/exitvideo", 1);
        waitForCalls("course/entervideo", 2);
        // Progress for section 1.2's video 102 is stored under 2 and 102 as {60, 0}, matching the
        // 60 seconds played.
        assertArrayEquals(new int[]{60, 0}, server.videoProgress(2, 102));
        WebView page = (WebView) demand.findViewById(R.id.fragment_demand_web_webview);
        // Switching sections also loads the new section's handout page, whose path carries video
        // id 103.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/handout/103.html"));
        play(30);
        demand.findViewById(R.id.activity_demand_back_ll).performClick();
        assertTrue(demand.isFinishing());
        // Destroying the screen is what sends the second exitvideo, with 2.1's 30 seconds.
        close(demand);
        waitForCalls("course/exitvideo", 2);
        assertArrayEquals(new int[]{30, 0}, server.videoProgress(2, 103));

        // 1.2 again, neither the first section nor the last viewed (2.1): it plays on from its stored time,
        // less the 10 s the player repeats
        DemandActivity again = open(demand.getIntent());
        goOnAsIfNotExpired(again);
        play(5);
        // The seek bar's progress counts seconds, so it agrees with the mm:ss text next to it.
        assertEquals(55, ((SeekBar) again.findViewById(R.id.activity_demand_seekbar)).getProgress());
        assertEquals("00:55", ((TextView) again.findViewById(R.id.activity_demand_hasplay_time_tv)).getText().toString());
    }

    @Test
    public void aSectionPlayedToItsEndIsShownAsFinished() throws Exception {
        onWifi();
        DemandActivity demand = openSection("1.1 会计要素");
        goOnAsIfNotExpired(demand);
        // Playing 600 seconds runs the fixture's video to its end; the finished section's name
        // then takes the live_item_time colour.
        play(600); // the player's whole video: it ends and the next section starts
        TextView name = (TextView) listRow(demand.getWindow().getDecorView(), "1.1 会计要素").findViewById(R.id.item_demand_tables_second_name_tv);
        assertEquals(demand.getResources().getColor(R.color.live_item_time), name.getCurrentTextColor());
    }

    @Test
    public void homeCourseCardOfANeverWatchedCoursePlaysItsFirstSection() throws Exception {
        onWifi();
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        // The course card is clicked rather than a section, so the screen chooses the section
        // itself.
        listRow(main.getWindow().getDecorView(), "初级会计实务").findViewById(R.id.item_main_fragment_all_ll).performClick();
        DemandActivity demand = open(waitForStart(main, DemandActivity.class));
        listRow(demand.getWindow().getDecorView(), "第一章 会计概述");
        goOnAsIfNotExpired(demand);
        play(30);
        close(demand);
        waitForCalls("course/exitvideo", 1);
        // Only video 101, the first section, receives the 30 seconds.
        assertArrayEquals(new int[]{30, 0}, server.videoProgress(2, 101));
    }

    @Test
    public void playSettingsAreHonoured() throws Exception {
        DemandActivity demand = openSection("1.1 会计要素");
        goOnAsIfNotExpired(demand);
        // on mobile data, with playing over mobile data off
        assertTrue(screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已设置不允许使用流量播放"));
        assertEquals(0, server.calls("course/entervideo"));

        onWifi();
        // Autoplay is turned off before the screen is built again, so the player waits for the
        // user.
        ShareInfoUtils.saveAutoPlay(new SharedPreferencesUtil(demand), false);
        DemandActivity again = open(demand.getIntent());
        goOnAsIfNotExpired(again);
        play(10);
        SeekBar bar = (SeekBar) again.findViewById(R.id.activity_demand_seekbar);
        // A bar of at most 2 after 10 seconds shows the player did not start.
        assertTrue("paused at " + bar.getProgress(), bar.getProgress() <= 2);
    }

    @Test
    public void aPostedEvaluationShowsInTheList() throws Exception {
        DemandActivity demand = openSection("1.1 会计要素");
        demand.findViewById(R.id.activity_demand_evaluation_tv).performClick();
        View screen = demand.getWindow().getDecorView();
        listRow(screen, "讲得很清楚，例题丰富。");
        demand.findViewById(R.id.fragment_demand_evaluation_click_ll).performClick();
        // The evaluation screen is started for a result, and the result is handed back by hand
        // through receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(demand).getNextStartedActivityForResult();
        final EvaluationActivity evaluation = open(request.intent);
        ((RatingBar) evaluation.findViewById(R.id.evaluation_course_dialog_roomRatingBar)).setRating(4);
        ((EditText) evaluation.findViewById(R.id.evaluation_course_dialog_edit)).setText("例题很实用");
        evaluation.findViewById(R.id.evaluation_course_dialog_submit).performClick();
        waitFor("the evaluation to be posted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return evaluation.isFinishing();
            }
        });
        shadowOf(demand).receiveResult(request.intent, shadowOf(evaluation).getResultCode(), shadowOf(evaluation).getResultIntent());
        String row = screenText(listRow(screen, "例题很实用"));
        // An evaluation row shows its text first and then the poster's name.
        assertTrue(row, row.startsWith("例题很实用\n小红\n"));
        assertTrue(screenText(screen).contains("3人评价"));
    }

    @Test
    public void aRecreatedScreenShowsTheSameCourse() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        main.findViewById(R.id.activity_main_course_ll).performClick();
        listRow(main.getWindow().getDecorView(), "1.2 会计等式").performClick();
        // A controller is kept so the same activity can be recreated later.
        ActivityController<DemandActivity> controller = Robolectric.buildActivity(DemandActivity.class,
                waitForStart(main, DemandActivity.class)).setup();
        expiryDialog().dismiss();
        // rotating the screen builds it anew, its tabs from the saved state
        final View screen = controller.recreate().get().getWindow().getDecorView();
        waitFor("the sections and the course", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenText(screen).contains("第一章 会计概述\n1.1 会计要素\n1.2 会计等式\n第二章 借贷记账法\n初级会计实务\n3人在学\n陈老师\n");
            }
        });
        // its expiry check answers while it is still shown
        expiryDialog();
    }
}
