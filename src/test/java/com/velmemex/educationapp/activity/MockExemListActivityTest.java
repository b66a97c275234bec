/*
 * Runs the mock-exam and past-paper flows, both reached from the icon grid on the course tab
 * through tapIcon. The mock-exam test answers a paper, checks the score and the report link, and
 * then sees the attempt count and the mistake book update. The past-paper test leaves a paper
 * halfway, confirms the progress is kept, and resumes it on the same question with the same answer
 * selected. Both tests pass from list to question screen to answer sheet to result, and come back
 * to the list to see what the server has recorded.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.share.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Mock exams and past papers from the course tab's icons, with the score and its report. */
@RunWith(RobolectricTestRunner.class)
public class MockExemListActivityTest extends JobTestBase {

    /** Opens the course tab and taps its icon at this position (0 mock exams ... 3 mistakes). */
    static Intent tapIcon(final MainActivity main, int position, Class<? extends Activity> target) throws Exception {
        // The grid is built after the tab switch and may be missing or have no adapter until then,
        // hence the null checks in the wait.
        main.findViewById(R.id.activity_main_course_ll).performClick();
        waitFor("the icons", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                GridView icons = (GridView) main.findViewById(R.id.fragment_learn_table_gv);
                return icons != null && icons.getAdapter() != null;
            }
        });
        GridView icons = (GridView) main.findViewById(R.id.fragment_learn_table_gv);
        // With a null view, the click goes to the grid's item listener with both position and id
        // set to the position.
        icons.performItemClick(null, position, position);
        return waitForStart(main, target);
    }

    @Test
    public void mockExamScoresOnlyRightAnswersRecordsTheMistakeAndLinksItsReport() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        MockExemListActivity list = open(tapIcon(main, 0, MockExemListActivity.class));
        View row = listRow(list.getWindow().getDecorView(), "初级会计实务模拟卷（一）");
        // A fresh paper shows nobody and no attempts yet, followed by the second paper's title.
        assertTrue(screenText(list.getWindow().getDecorView()).contains("初级会计实务模拟卷（一）\n0人已做\n已做0次\n开始做题\n初级会计实务模拟卷（二）\n"));
        row.findViewById(R.id.ll_item).performClick();
        QuestionActivity question = open(waitForStart(list, QuestionActivity.class));
        View screen = question.getWindow().getDecorView();

        // 2 + 0 + 1 + 2 of 7: the multiple choice misses an option
        listRow(screen, "库存现金").performClick();
        listRow(screen, "短期借款").performClick();
        ((ViewPager) question.findViewById(R.id.activity_question_vp)).setCurrentItem(2);
        listRow(screen, "正确").performClick();
        // Answering the last question leads straight to the answer sheet.
        listRow(screen, "借和贷").performClick();
        StatisticsActivity sheet = open(waitForStart(question, StatisticsActivity.class));
        assertTrue(screenText(sheet.getWindow().getDecorView()).contains("初级会计实务模拟卷（一）\n"));
        sheet.findViewById(R.id.activity_answer_sheet_submit_btn).performClick();
        QuestionResultActivity result = open(waitForStart(sheet, QuestionResultActivity.class));
        String text = screenText(result.getWindow().getDecorView());
        // The 5 of 7 matches the sum given above: the multiple choice with a missed option scores
        // nothing.
        assertTrue(text, text.contains("表现不错，你的得分\n5\n分\n共7分\n"));

        result.findViewById(R.id.title_right_img).performClick();
        String link = waitForStart(result, ShareActivity.class).getStringExtra("ShareLink");
        // The report link ends with the course id, 1.
        assertTrue(link, link.endsWith("&CourseId=1"));

        comeBackTo(list);
        // Finding the row that shows one attempt waits until the list has refreshed after coming
        // back.
        listRow(list.getWindow().getDecorView(), "已做1次");
        CollectionAndMistakeActivity mistakes = open(tapIcon(main, 3, CollectionAndMistakeActivity.class));
        // The failure message prints the row found, and finding it also waits for the paper's
        // title; the check is one recorded mistake under that paper.
        assertTrue(listRow(mistakes.getWindow().getDecorView(), "初级会计实务模拟卷（一）").toString(),
                screenText(mistakes.getWindow().getDecorView()).contains("初级会计实务模拟卷（一）\n1题\n"));
    }

    @Test
    public void pastPaperLeftHalfwayIsKeptAndContinuesWhereItWasLeft() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        PastQuestionsActivity list = open(tapIcon(main, 1, PastQuestionsActivity.class));
        View row = listRow(list.getWindow().getDecorView(), "2023年初级会计实务真题");
        assertTrue(screenText(row).contains("2023年初级会计实务真题\n2023\n已做0次\n开始做题\n"));
        row.findViewById(R.id.bt_questions_go).performClick();
        Intent start = waitForStart(list, QuestionActivity.class);
        // The exact type and request id are fixed here, so any change in how the row starts the
        // paper fails the test.
        assertEquals(2, start.getIntExtra("QuestionActivityType", 0));
        assertEquals(512, start.getIntExtra("QuestionRequestId", 0));
        final QuestionActivity question = open(start);
        listRow(question.getWindow().getDecorView(), "应付职工薪酬").performClick();
        ((ViewPager) question.findViewById(R.id.activity_question_vp)).setCurrentItem(1);
        listRow(question.getWindow().getDecorView(), "借和贷").performClick();
        // leaving asks first, then keeps what is answered so far
        question.findViewById(R.id.title_left_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitFor("the paper kept", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen finishes only after keeping the progress, so the toast is read after
                // this wait.
                return question.isFinishing();
            }
        });
        assertEquals("已保存答题进度", ShadowToast.getTextOfLatestToast());
        comeBackTo(list);
        // Looking the row up by the continue label waits until the list shows the kept progress.
        row = listRow(list.getWindow().getDecorView(), "继续做题");
        assertTrue(screenText(row).contains("2023年初级会计实务真题\n2023\n未完成\n继续做题\n"));
        row.findViewById(R.id.bt_questions_go).performClick();
        final QuestionActivity again = open(waitForStart(list, QuestionActivity.class));
        View chosen = listRow(again.getWindow().getDecorView(), "借和贷");
        // The resumed paper opens on index 1, where the last answer was given, with that option
        // still selected.
        assertEquals(1, ((ViewPager) again.findViewById(R.id.activity_question_vp)).getCurrentItem());
        assertTrue(chosen.findViewById(R.id.item_option_title_tv).isSelected());
    }
}
