/*
 * Opens a handout from the course tab's handout list and follows it through its web page, its
 * mark-as-read button and its practice and video links. Each step waits on something the activity
 * changes once its request returns: the WebView's last loaded URL, the button's text colour, and
 * then the started intents' extras.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** A handout from the course tab: its page, marking it read, and its practice and video. */
@RunWith(RobolectricTestRunner.class)
public class HandoutsDetailsActivityTest extends JobTestBase {

    @Test
    public void handoutShowsItsPageIsMarkedReadAndLeadsToPracticeAndVideo() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        main.findViewById(R.id.activity_main_course_ll).performClick();
        // Draining the looper lets the course fragment attach before its handouts tab is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fragment_learn_handouts_tv).performClick();
        listRow(main.getWindow().getDecorView(), "1.1 会计要素").performClick();
        final HandoutsDetailsActivity handout = open(waitForStart(main, HandoutsDetailsActivity.class));
        final WebView page = (WebView) handout.findViewById(R.id.webview);
        waitFor("the handout page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any loaded URL means the handout's request has answered and its page was handed
                // to the WebView.
                return shadowOf(page).getLastLoadedUrl() != null;
            }
        });
        assertTrue(screenText(handout.getWindow().getDecorView()).startsWith("返回\n1.1 会计要素\n"));

        final TextView grasp = (TextView) handout.findViewById(R.id.tv_grasp);
        grasp.performClick();
        waitFor("the handout marked read", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The switch to the title colour is the on-screen sign of success; the server's
                // record is checked next.
                return grasp.getCurrentTextColor() == handout.getResources().getColor(R.color.title_bg_common);
            }
        });
        // The server must have recorded the read for section 101, not just the screen having
        // changed colour.
        assertTrue(server.lectureRead(2, 101));

        handout.findViewById(R.id.tv_exercise).performClick();
        Intent practice = waitForStart(handout, QuestionActivity.class);
        // The practice screen is started with type 3 and the section id as its request id.
        assertEquals(3, practice.getIntExtra("QuestionActivityType", 0));
        assertEquals(101, practice.getIntExtra("QuestionRequestId", 0));
        handout.findViewById(R.id.tv_video).performClick();
        Intent video = waitForStart(handout, DemandActivity.class);
        // The video link opens the video screen on this handout's course and section.
        assertEquals(1, video.getIntExtra("CourseId", 0));
        assertEquals(101, video.getIntExtra("SectionId", 0));
    }
}
