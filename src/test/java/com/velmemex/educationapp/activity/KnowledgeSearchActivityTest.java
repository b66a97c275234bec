/*
 * Searches knowledge points from the find tab and follows one point through its second screen's
 * video, handout and question lists, including the way back from a question's analysis.
 * searchFromTheFindTab logs in, opens the search screen and submits a key; both tests start from
 * it. listRow waits for rows to appear, so results that load asynchronously are read only once
 * they are present. The second test checks that refreshing after the key is cleared leaves no old
 * result row.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Knowledge-point search, the point's videos, handouts and questions, and the "more" lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class KnowledgeSearchActivityTest extends JobTestBase {

    @Test
    public void pointLeadsToItsVideosHandoutsAndQuestions() throws Exception {
        KnowledgeSearchActivity search = searchFromTheFindTab("会计");
        View point = listRow(search.getWindow().getDecorView(), "会计要素");
        assertTrue(screenText(search.getWindow().getDecorView()).contains("共找到1个知识点\n会计要素\n"));
        point.findViewById(R.id.rl_konwledge_root).performClick();
        Intent start = waitForStart(search, KnowledgeSearchTwoActivity.class);
        // The point's id, 1 here, travels as the PointId extra.
        assertEquals(1, start.getIntExtra("PointId", 0));
        KnowledgeSearchTwoActivity two = open(start);
        View screen = two.getWindow().getDecorView();
        View video = listRow(screen, "1.2 会计等式");
        String text = screenText(screen);
        assertTrue(text, text.contains("会计要素相关题目3道题\n"));
        assertTrue(text, text.contains("1.1 会计要素\n讲师：陈老师\n1.2 会计等式\n"));

        video.findViewById(R.id.knowledge_search_root).performClick();
        // A video row opens the video screen on its own section, here 102.
        assertEquals(102, waitForStart(two, DemandActivity.class).getIntExtra("SectionId", 0));

        screen.findViewById(R.id.rl_handout_more).performClick();
        // The handout more link opens a third screen listing the point's handouts, whose rows lead
        // to the handout screen.
        KnowedgeSearchThreeActivity more = open(waitForStart(two, KnowedgeSearchThreeActivity.class));
        listRow(more.getWindow().getDecorView(), "1.1 会计要素").findViewById(R.id.knowledge_search_root).performClick();
        Intent handout = waitForStart(more, HandoutsDetailsActivity.class);
        assertEquals(101, handout.getIntExtra("SectionId", 0));

        screen.findViewById(R.id.rl_topic_root).performClick();
        start = waitForStart(two, QuestionActivity.class);
        // Questions opened from a knowledge point use type 5.
        assertEquals(5, start.getIntExtra("QuestionActivityType", 0));
        QuestionActivity questions = open(start);
        listRow(questions.getWindow().getDecorView(), "库存现金");
        text = screenText(questions.getWindow().getDecorView());
        // The position shows 1 of 3, matching the three related questions counted on the point's
        // screen.
        assertTrue(text, text.contains("搜题\n单选题\n1\n/3\n") && text.contains("正确答案：\nB\n"));

        // the analysis's knowledge point goes back to the point's page, which loads it again
        listRow(questions.getWindow().getDecorView(), "会计要素").findViewById(R.id.item_question_testcenter_tv).performClick();
        // Tapping the analysis's point finishes the question screen with a result instead of
        // starting another screen.
        assertTrue(questions.isFinishing());
        // Robolectric doesn't deliver the result by itself, so it is passed back to the point's
        // screen by hand, which then loads the point again.
        shadowOf(two).receiveResult(start, shadowOf(questions).getResultCode(), shadowOf(questions).getResultIntent());
        waitFor("the point loaded again", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The reload ends when the latest dialog is no longer showing.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        text = screenText(screen);
        // Splitting on the lecturer label gives one more piece than there are labels (two labels
        // give three pieces), so this checks two video rows, with no duplicates added by the
        // reload.
        assertEquals(text, 2, text.split("讲师：").length - 1);
    }

    @Test
    public void refreshWithTheKeyClearedLeavesNoStaleRow() throws Exception {
        KnowledgeSearchActivity search = searchFromTheFindTab("会计");
        listRow(search.getWindow().getDecorView(), "会计要素");

        // the key is cleared, then the list is pulled down: no request goes out and the row goes
        search.findViewById(R.id.iv_close).performClick();
        // onRefresh is called directly in place of the pull-down gesture.
        search.onRefresh();
        // Draining the looper runs whatever the refresh posted before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        String text = screenText(search.getWindow().getDecorView());
        assertTrue(text, !text.contains("会计要素"));
    }

    private KnowledgeSearchActivity searchFromTheFindTab(String key) throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        main.findViewById(R.id.activity_main_find_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.knowledge_search).performClick();
        KnowledgeSearchActivity search = open(waitForStart(main, KnowledgeSearchActivity.class));
        ((EditText) search.findViewById(R.id.et_key)).setText(key);
        search.findViewById(R.id.tv_ok).performClick();
        return search;
    }
}
