/*
 * Runs question practice from the practice tab. The first test practises a section: it answers,
 * collects a question, opens its picture, submits through the answer sheet, reviews only the
 * mistakes or all questions, and takes the share link. The second test runs today's daily practice
 * from the start button, then checks the daily list for today's result and a past day. Each step
 * waits for the next screen to start and opens it, so control passes from question screen to
 * answer sheet to result and beyond, and the result screen stays the hub for review and sharing.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.share.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

/** Practise a section from the practice tab, answer, collect, open the picture, submit, review. */
@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest extends JobTestBase {

    @Test
    public void sectionPracticeIsAnsweredSubmittedScoredAndReviewed() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        main.findViewById(R.id.activity_main_course_ll).performClick();
        // Idling lets the course tab finish showing before the practice entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fragment_learn_practice_tv).performClick();
        listRow(main.getWindow().getDecorView(), "1.1 会计要素").performClick();
        final QuestionActivity question = open(waitForStart(main, QuestionActivity.class));
        View screen = question.getWindow().getDecorView();

        // single choice: the tap moves on to the next question, a multiple choice with a picture
        listRow(screen, "库存现金").performClick();
        // A single choice advances by itself, so the pager is at index 1 after the first tap.
        assertEquals(1, ((ViewPager) question.findViewById(R.id.activity_question_vp)).getCurrentItem());
        listRow(screen, "短期借款").performClick();
        listRow(screen, "预付账款").performClick();
        String text = screenText(screen);
        // The header reads 2 of 2 for the multiple choice, and the analysis text must not appear
        // while the user is still practising.
        assertTrue(text, text.contains("章节练习\n多选题\n2\n/2\n答题卡\n收藏\n") && text.contains("下列属于负债的有（\u3000）。\n"));
        assertTrue(text, !text.contains("预付账款是资产。"));

        question.findViewById(R.id.activity_question_collection_ll).performClick();
        // The label changes once the server accepts the collection.
        waitFor("collected", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已收藏".equals(((TextView) question.findViewById(R.id.activity_question_collection_tv)).getText().toString());
            }
        });

        ((ViewGroup) shown(screen, R.id.item_question_question_img)).getChildAt(0).performClick();
        final BigImageActivity image = open(waitForStart(question, BigImageActivity.class));
        waitFor("the picture", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly one page with a drawable set shows that the single picture was loaded.
                ViewPager pager = (ViewPager) image.findViewById(R.id.activity_bigimage_vp);
                return pager.getChildCount() == 1 && ((ImageView) pager.getChildAt(0)).getDrawable() != null;
            }
        });

        // the answer sheet submits; one of two is right
        View sheetButton = question.findViewById(R.id.activity_question_answer_sheet_ll);
        // A down and up touch pair at the same time is dispatched instead of performClick, so a
        // touch listener on the view gets the event as well as any click handling.
        long now = SystemClock.uptimeMillis();
        sheetButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        sheetButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        StatisticsActivity sheet = open(waitForStart(question, StatisticsActivity.class));
        assertTrue(screenText(sheet.getWindow().getDecorView()).contains("章节练习\n单选题\n1\n多选题\n2\n"));
        sheet.findViewById(R.id.activity_answer_sheet_submit_btn).performClick();
        QuestionResultActivity result = open(waitForStart(sheet, QuestionResultActivity.class));
        // Submitting from the sheet also finishes the practice screen.
        assertTrue(question.isFinishing());
        text = screenText(result.getWindow().getDecorView());
        // One of two is right, since the multiple choice AC misses B and D.
        assertTrue(text, text.contains("还需努力，答对题数\n1\n题\n共2题\n"));

        // only the wrong one, with its answer, analysis and knowledge point
        result.findViewById(R.id.question_result_mistake_btn).performClick();
        QuestionActivity review = open(waitForStart(result, QuestionActivity.class));
        text = screenText(review.getWindow().getDecorView());
        assertTrue(text, text.contains("多选题\n1\n/1\n"));
        // The review shows the correct ABD against the chosen AC, this user's one wrong attempt,
        // and site-wide C as the commonly wrong option, followed by the analysis and the knowledge
        // point.
        assertTrue(text, text.contains("正确答案：\nABD\n你的答案：\nAC\n本人作答1次，做错1次\n全站作答1次，正确率0%，易错项：C\n\u3000\u3000预付账款是资产。\n会计要素\n"));
        listRow(review.getWindow().getDecorView(), "会计要素").findViewById(R.id.item_question_testcenter_tv).performClick();
        // The knowledge point's link opens its search screen with point id 1.
        assertEquals(1, waitForStart(review, KnowledgeSearchTwoActivity.class).getIntExtra("PointId", 0));

        result.findViewById(R.id.question_result_all_btn).performClick();
        text = screenText(open(waitForStart(result, QuestionActivity.class)).getWindow().getDecorView());
        // Reviewing all questions starts at 1 of 2.
        assertTrue(text, text.contains("单选题\n1\n/2\n"));

        result.findViewById(R.id.title_right_img).performClick();
        Intent share = waitForStart(result, ShareActivity.class);
        // The share link must match the report page with a numeric id and course id 1.
        assertTrue(share.getStringExtra("ShareLink"), share.getStringExtra("ShareLink").matches("http://.*/files/report\\.html\\?Id=\\d+&CourseId=1"));
    }

    @Test
    public void todaysPracticeIsDoneThenListedWithThePastOnes() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        openCourseTab(main);
        main.findViewById(R.id.fragment_learn_start_btn).performClick();
        Intent start = waitForStart(main, QuestionActivity.class);
        // The daily start passes type 4, unlike the type 2 used for past papers.
        assertEquals(4, start.getIntExtra("QuestionActivityType", 0));
        QuestionActivity question = open(start);
        listRow(question.getWindow().getDecorView(), "库存现金").performClick();
        // The second answer leads straight to the answer sheet.
        listRow(question.getWindow().getDecorView(), "借和贷").performClick();
        StatisticsActivity sheet = open(waitForStart(question, StatisticsActivity.class));
        sheet.findViewById(R.id.activity_answer_sheet_submit_btn).performClick();
        QuestionResultActivity result = open(waitForStart(sheet, QuestionResultActivity.class));
        assertTrue(screenText(result.getWindow().getDecorView()).contains("表现不错，答对题数\n2\n题\n共2题\n"));

        // The result's left title button opens the daily list instead of simply going back.
        result.findViewById(R.id.title_left_img).performClick();
        DailyPracticeActivity daily = open(waitForStart(result, DailyPracticeActivity.class));
        View past = listRow(daily.getWindow().getDecorView(), "立即练习");
        String text = screenText(daily.getWindow().getDecorView());
        // Today's row carries today's date in yyyy-MM-dd, so the expected text is built at run
        // time; it shows 100% and one person practised.
        assertTrue(text, text.contains("100%\n表现很棒\n正确率\n" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "  1人已练习\n立即查看\n"));
        // An unfinished past day shows 0%.
        assertTrue(text, text.contains("0%\n尚未完成\n未完成\n"));
        past.findViewById(R.id.item_daily_practice_click_tv).performClick();
        start = waitForStart(daily, QuestionActivity.class);
        // The past day's practice starts with its own request id, 522.
        assertEquals(522, start.getIntExtra("QuestionRequestId", 0));
    }
}
