/*
 * Checks the mistakes list and the collection list: each groups questions under chapter and
 * section, past paper or mock exam, with a count per group. For each list, one group is opened
 * into the question screen and its only question is removed, by dropping the mistake or
 * uncollecting it. After coming back to the list, that group must be gone while the other groups
 * stay. The home screen's icon 3 opens the mistakes list and icon 2 the collection.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The collection and the mistakes, grouped by section, past paper and mock exam; removing items. */
@RunWith(RobolectricTestRunner.class)
public class CollectionAndMistakeActivityTest extends JobTestBase {

    @Test
    public void removedMistakeAndUncollectedQuestionLeaveTheirLists() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        // Both lists are the same activity, so the icon tapped decides which one opens; icon 3
        // gives the mistakes.
        CollectionAndMistakeActivity mistakes = open(MockExemListActivityTest.tapIcon(main, 3, CollectionAndMistakeActivity.class));
        View screen = mistakes.getWindow().getDecorView();
        View section = listRow(screen, "2.1 账户与借贷");
        String text = screenText(screen);
        assertTrue(text, text.contains("我的错题\n"));
        // screenText puts each text on its own line, so a chapter, its count, then its section and
        // the section's count appear in this order.
        assertTrue(text, text.contains("第二章 借贷记账法\n1题\n2.1 账户与借贷\n1题\n"));
        assertTrue(text, text.contains("2023年初级会计实务真题\n1题\n") && text.contains("初级会计实务模拟卷（二）\n1题\n"));

        section.findViewById(R.id.item_collection_second_click_tv).performClick();
        Intent start = waitForStart(mistakes, QuestionActivity.class);
        // Request type 2 opens the questions as mistakes, and type 1 as collection (checked
        // further down).
        assertEquals(2, start.getIntExtra("QuestionRequestType", 0));
        final QuestionActivity question = open(start);
        // Waits for the true/false option row, which shows that the question has loaded before its
        // text is read.
        listRow(question.getWindow().getDecorView(), "错误");
        text = screenText(question.getWindow().getDecorView());
        assertTrue(text, text.contains("我的错题\n判断题\n1\n/1\n") && text.contains("资产类账户借方登记减少额。\n"));
        // Removing the last mistake of the group finishes the question screen, so the test waits
        // for it to finish instead of tapping back.
        question.findViewById(R.id.activity_question_mistake_click_ll).performClick();
        waitFor("the last mistake removed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return question.isFinishing();
            }
        });
        // Resuming the list makes it load its groups again, and only after that does the removed
        // group disappear.
        comeBackTo(mistakes);
        gone(screen, "2.1 账户与借贷");
        assertTrue(screenText(screen).contains("2023年初级会计实务真题\n1题\n"));

        CollectionAndMistakeActivity collection = open(MockExemListActivityTest.tapIcon(main, 2, CollectionAndMistakeActivity.class));
        screen = collection.getWindow().getDecorView();
        View paper = listRow(screen, "2024年初级会计实务真题");
        text = screenText(screen);
        assertTrue(text, text.contains("我的收藏\n") && text.contains("1.1 会计要素\n1题\n"));
        paper.findViewById(R.id.item_collection_first_click_tv).performClick();
        start = waitForStart(collection, QuestionActivity.class);
        assertEquals(1, start.getIntExtra("QuestionRequestType", 0));
        // The paper's id comes from the fixture and is passed so that only that paper's collected
        // questions open.
        assertEquals(511, start.getIntExtra("QuestionRequestId", 0));
        final QuestionActivity collected = open(start);
        listRow(collected.getWindow().getDecorView(), "错误");
        assertTrue(screenText(collected.getWindow().getDecorView()).contains("我的收藏\n判断题\n1\n/1\n答题卡\n已收藏\n"));
        // The button toggles, so one click uncollects, and its label changes from the collected
        // text to the plain one.
        collected.findViewById(R.id.activity_question_collection_ll).performClick();
        waitFor("uncollected", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenText(collected.getWindow().getDecorView()).contains("答题卡\n收藏\n");
            }
        });
        // The back button finishes at once, so no wait is needed before the assertion.
        collected.findViewById(R.id.title_left_img).performClick();
        assertTrue(collected.isFinishing());
        comeBackTo(collection);
        gone(screen, "2024年初级会计实务真题");
        assertTrue(screenText(screen).contains("1.1 会计要素\n1题\n"));
    }

    /** Waits until the screen no longer shows the text (its list was loaded again). */
    static void gone(final View screen, final String text) throws Exception {
        // Polls the whole screen's text, so any other view showing the same words keeps the wait
        // from ending.
        waitFor(text + " gone", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !screenText(screen).contains(text);
            }
        });
    }
}
