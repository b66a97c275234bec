/*
 * Drives the course tab of a logged-in main screen under Robolectric and compares the
 * newline-joined screen text against fixed strings. It then expands a chapter and taps section
 * rows in the video, handout and practice tabs, checking which activity each row starts and with
 * which extras. Each tab is switched before its rows are tapped, because the same section titles
 * open different screens depending on the tab that is selected.
 */
package com.velmemex.educationapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.DemandActivity;
import com.velmemex.educationapp.activity.HandoutsDetailsActivity;
import com.velmemex.educationapp.activity.MainActivity;
import com.velmemex.educationapp.activity.QuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The course tab, its icon menu, today's practice card and the three chapter tabs. */
@RunWith(RobolectricTestRunner.class)
public class LearnFragmentTest extends JobTestBase {

    @Test
    public void courseTabShowsMenuTodaysCardAndChaptersWhoseSectionsOpenTheirScreens() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        openCourseTab(main);
        View screen = main.getWindow().getDecorView();
        View chapter2 = listRow(screen, "第二章 借贷记账法");
        String text = screenText(screen);
        // The expected text contains today's date in yyyy-MM-dd, so the check holds on any day.
        // The newlines between the texts mean they must appear in exactly this order.
        assertTrue(text, text.contains("初级会计实务\n" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())
                + "\n0人已练习\n开始练习\n切换课程\n模拟考试\n历年真题\n我的收藏\n我的错题\n"));
        // The chapter header is followed directly by its first section, which is true only while
        // chapter one is expanded.
        assertTrue(text, text.contains("已学0课时\n全部课时\n共3课时\n第一章 会计概述\n0/2课时\n3人在学\n1.1 会计要素\n0/1课时\n"));
        // the first chapter is open, the others open on a tap
        assertFalse(text.contains("2.1 账户与借贷"));
        // Tapping the header's clickable row expands chapter two, so its section rows exist for
        // listRow to find.
        chapter2.findViewById(R.id.item_learn_fragment_click_rl).performClick();
        listRow(screen, "2.1 账户与借贷").performClick();
        Intent video = waitForStart(main, DemandActivity.class);
        // Section 2.1 carries SectionId 103 together with CourseId 1. The 0 is only the default
        // that would make a missing extra fail.
        assertEquals(103, video.getIntExtra("SectionId", 0));
        assertEquals(1, video.getIntExtra("CourseId", 0));
        // a section without a video stays
        listRow(screen, "2.2 试算平衡").performClick();
        // No activity start is expected here. The toast is the only effect of the tap.
        assertEquals("该小节暂无视频", ShadowToast.getTextOfLatestToast());

        // In the handouts tab the same kind of row starts HandoutsDetailsActivity and also passes
        // the row's title as TitleContent.
        main.findViewById(R.id.fragment_learn_handouts_tv).performClick();
        listRow(screen, "1.2 会计等式").performClick();
        Intent handout = waitForStart(main, HandoutsDetailsActivity.class);
        assertEquals(102, handout.getIntExtra("SectionId", 0));
        assertEquals("1.2 会计等式", handout.getStringExtra("TitleContent"));
        assertTrue(screenText(screen).contains("全部讲义\n共4讲\n"));

        main.findViewById(R.id.fragment_learn_practice_tv).performClick();
        listRow(screen, "1.1 会计要素").performClick();
        Intent practice = waitForStart(main, QuestionActivity.class);
        // In the practice tab the row starts QuestionActivity with type 3, and section 101 travels
        // as QuestionRequestId.
        assertEquals(3, practice.getIntExtra("QuestionActivityType", 0));
        assertEquals(101, practice.getIntExtra("QuestionRequestId", 0));
        assertTrue(screenText(screen).contains("全部题目\n共6题\n"));
    }
}
