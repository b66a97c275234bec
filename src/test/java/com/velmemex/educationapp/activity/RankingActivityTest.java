/*
 * Drives the home screen's two tiles for a logged-in account. The left tile opens RankingActivity;
 * the test waits for its list to hold three rows and then compares the whole screen text. The
 * right tile opens LearningCurveActivity, and its chart is read before and after switching to the
 * answer-count series. A second test stops the server before the ranking opens, so loading fails,
 * and checks that the share button still starts ShareActivity.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.db.chart.model.ChartSet;
import com.db.chart.view.LineChartView;
import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.share.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The home page's tiles open the class ranking and the learning curve, both computed by the stand-in from what was recorded. */
@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest extends JobTestBase {

    @Test
    public void tilesOpenRankingAndLearningCurve() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        main.findViewById(R.id.main_left_ll).performClick();
        final RankingActivity ranking = open(waitForStart(main, RankingActivity.class));
        final RecyclerView list = (RecyclerView) ranking.findViewById(R.id.activity_myself_recyView);
        // The adapter fills only after the ranking reply arrives, so asserting the screen text
        // before it holds three items would compare a partly drawn list.
        waitFor("the ranking", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 3;
            }
        });
        // class 1's courses: 小红 60 minutes + 9 right, 小明 20 + 3, 阿强 0 + 3 (his Python study is another class's)
        assertEquals("返回\n排名\n分享\n李红\n我的排名：1\n60分钟\n10\n90%\n小红\n小明\n阿强\n", screenText(ranking.getWindow().getDecorView()));

        main.findViewById(R.id.main_right_ll).performClick();
        final LearningCurveActivity curve = open(waitForStart(main, LearningCurveActivity.class));
        // The answer count reading 10 marks the curve's data as loaded, so the chart set read
        // below is the filled one and not an empty initial set.
        waitFor("the curve", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) curve.findViewById(R.id.activity_learning_curve_answer_count_tv)).getText().toString().equals("10");
            }
        });
        LineChartView chart = (LineChartView) curve.findViewById(R.id.activity_learning_curve_line_chart);
        // study minutes of the last seven days: 60 yesterday
        assertEquals("[0.0, 0.0, 0.0, 0.0, 0.0, 60.0, 0.0]", values(chart.getData().get(0)));
        // The same LineChartView reference is read again after this click, so the second assertion
        // depends on the button replacing the chart's data in place.
        curve.findViewById(R.id.activity_learning_curve_btn_answer_count).performClick();
        // answers: 10 three days ago
        assertEquals("[0.0, 0.0, 0.0, 10.0, 0.0, 0.0, 0.0]", values(chart.getData().get(0)));
    }

    @Test
    public void rankingThatFailedToLoadCanStillBeShared() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        // Stopping here, after login, means only requests made from now on fail; the server stays
        // stopped for the rest of this test.
        server.stop(); // the ranking request fails
        main.findViewById(R.id.main_left_ll).performClick();
        RankingActivity ranking = open(waitForStart(main, RankingActivity.class));
        // The lookup starts inside the activity_myselt_title layout, so only that title bar's
        // title_right_img is matched.
        ranking.findViewById(R.id.activity_myselt_title).findViewById(R.id.title_right_img).performClick();
        waitForStart(ranking, ShareActivity.class);
    }

    /**
     * Formats a chart set's values as "[a, b, ...]" so a whole series compares as one string; for
     * example, values 0 and 60 give "[0.0, 60.0]".
     */
    private static String values(ChartSet set) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < set.size(); i++) {
            sb.append(i == 0 ? "" : ", ").append(set.getValue(i));
        }
        return sb.append(']').toString();
    }
}
