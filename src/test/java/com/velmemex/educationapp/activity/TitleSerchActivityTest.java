/*
 * Searches questions by keyword from the main screen's find tab and opens a hit in
 * QuestionActivity. The first test types a keyword and waits for a matching row. It then checks
 * the result list's text, clicks the judge question, and checks the started intent's type extra
 * and the question screen's text. The second test checks that a blank keyword is refused with a
 * toast and that a keyword with no match shows the empty-list text. The h1200dp qualifier makes
 * the screen tall, so more result rows fit at once.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Search questions by their text from the find tab, and open one with its answer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TitleSerchActivityTest extends JobTestBase {

    @Test
    public void foundQuestionOpensWithItsAnswerAndAnalysis() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        main.findViewById(R.id.activity_main_find_ll).performClick();
        // Idling lets the switch to the find tab finish before its title search button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.title_search).performClick();
        TitleSerchActivity search = open(waitForStart(main, TitleSerchActivity.class));
        ((EditText) search.findViewById(R.id.et_key)).setText("资产");
        search.findViewById(R.id.tv_ok).performClick();
        // This row's view is not used; finding it first puts the results on screen before the
        // whole text is read below.
        listRow(search.getWindow().getDecorView(), "资产类账户借方登记减少额。");
        String text = screenText(search.getWindow().getDecorView());
        assertTrue(text, text.contains("来源：1.1 会计要素\n下列属于会计要素中资产的是（\u3000）。\nA\n应付账款\n"));
        listRow(search.getWindow().getDecorView(), "资产 = 负债 + 所有者权益。").performClick();
        Intent start = waitForStart(search, QuestionActivity.class);
        // 6 is the QuestionActivityType extra the search passes; the default 0 makes a missing
        // extra fail this assertion.
        assertEquals(6, start.getIntExtra("QuestionActivityType", 0));
        QuestionActivity question = open(start);
        text = screenText(question.getWindow().getDecorView());
        assertTrue(text, text.contains("搜题\n判断题\n1\n/1\n"));
        // The question opens already showing its correct answer while no answer has been chosen.
        assertTrue(text, text.contains("资产 = 负债 + 所有者权益。\nA\n正确\nB\n错误\n正确答案：\nA\n未作答\n"));
        assertTrue(text, text.contains("\u3000\u3000这是基本会计等式。\n会计要素\n"));
    }

    @Test
    public void blankSearchIsRefusedAndNoMatchShowsNothingFound() throws Exception {
        loginAndOpenMain("13800000002", "123456");
        final TitleSerchActivity search = Robolectric.setupActivity(TitleSerchActivity.class);
        ((EditText) search.findViewById(R.id.et_key)).setText("  ");
        // Two spaces count as blank, so the click only shows the toast checked below.
        search.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Idling lets the first click's handling finish before the second keyword is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) search.findViewById(R.id.et_key)).setText("增值税");
        search.findViewById(R.id.tv_ok).performClick();
        // The empty-list text appears only after the server's reply, so it is polled for instead
        // of asserted at once.
        waitFor("nothing found", new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenText(search.getWindow().getDecorView()).contains("暂无内容");
            }
        });
    }
}
