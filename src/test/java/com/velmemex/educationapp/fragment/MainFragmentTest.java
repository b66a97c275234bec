/*
 * Checks the home page's daily sign-in and its banner pager on a logged-in main screen. The first
 * test lets the sign-in popup appear by itself by advancing the main looper, signs in, and then
 * logs in again to check that the signed day persists. The second hands MainFragment's JSON
 * callback a refusal directly with flag 2 and does not wait for a server answer. The third finds
 * the banner page at the pager's scroll position, taps it, and checks the URL that the opened H5
 * page loads.
 */
package com.velmemex.educationapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.H5Activity;
import com.velmemex.educationapp.activity.MainActivity;
import com.velmemex.educationapp.utils.DateUtil;
import com.velmemex.educationapp.utils.SignDateUtil;
import com.velmemex.educationapp.view.HWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The daily sign-in; a banner opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest extends JobTestBase {

    @Test
    public void dailyPopupSignsInAndTheStandInKeepsTheDay() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        final TextView signInfo = (TextView) main.findViewById(R.id.fragment_main_signinfo_tv);
        assertEquals("每日签到", signInfo.getText().toString());
        // popupOnceADay advances the clock past the popup's delay and expects a new popup. It must
        // therefore run before anything else shows a popup.
        final Button sign = (Button) popupOnceADay().getContentView().findViewById(R.id.pop_sign_sign_btn);
        sign.performClick();
        // The title text changes only after the server's answer is handled, so it is polled rather
        // than read once.
        waitFor("the sign-in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return signInfo.getText().toString().equals("今日已签到");
            }
        });
        assertEquals("已签到", sign.getText().toString());
        // After an accepted sign-in, SignDateUtil built with true must report today's month-day as
        // signed.
        assertTrue(new SignDateUtil(main, true).checkToday(DateUtil.getCurrentMonthDay()));

        // signed in again later: the stand-in has kept today, and no popup comes
        MainActivity again = loginAndOpenMain("13800000002", "123456");
        // On this second main screen the title reads as signed from the start, before any popup or
        // click.
        assertEquals("今日已签到", ((TextView) again.findViewById(R.id.fragment_main_signinfo_tv)).getText().toString());
        assertTrue(new SignDateUtil(again, true).checkToday(DateUtil.getCurrentMonthDay()));
    }

    @Test
    public void refusedSignInShowsTheServersMessageAndLeavesTheDayUnsigned() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        // This test opens the popup through the sign icon instead of waiting for the automatic
        // one. It is then the latest popup the application shadow recorded.
        main.findViewById(R.id.main_fragment_right_sign_img).performClick();
        Button sign = (Button) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_sign_sign_btn);
        // The label is kept so the test can prove that a refusal leaves the button unchanged.
        String unsigned = sign.getText().toString();
        // the server's refusal, handed to the home page's handler of the sign-in answer
        for (Fragment f : main.getFragmentManager().getFragments()) {
            // Flag 2 is the msgFlag under which MainFragment handles the sign-in answer. With
            // ResultCode 10001 and Msg false, the Message text is expected as a toast.
            if (f instanceof MainFragment) {
                ((MainFragment) f).requestJsonOnSucceed("{\"ResultCode\":10001,\"Msg\":false,\"Message\":\"签到未成功\"}", 2);
            }
        }
        assertEquals("签到未成功", ShadowToast.getTextOfLatestToast());
        assertEquals(unsigned, sign.getText().toString());
        assertEquals("每日签到", text(main, R.id.fragment_main_signinfo_tv));
    }

    @Test
    public void bannerOpensItsPage() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        ViewPager banners = (ViewPager) main.findViewById(R.id.fragment_course_viewpager);
        View shown = null;
        for (int i = 0; i < banners.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset,
            // while the other children are neighbours kept off screen. If no child matches, shown
            // stays null and the click throws.
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) {
                shown = banners.getChildAt(i);
            }
        }
        shown.performClick();
        H5Activity page = open(waitForStart(main, H5Activity.class));
        // The expected page alternates with the current item's parity. For example, item 3 gives 3
        // % 2 = 1 and so banner1.html, while item 4 gives banner0.html.
        assertEquals("http://media.school-app.example/files/page/banner" + banners.getCurrentItem() % 2 + ".html",
                shadowOf((HWebView) page.findViewById(R.id.h5_webview)).getLastLoadedUrl());
    }

    /** The popup that comes by itself two seconds after the sign days have arrived. */
    private static PopupWindow popupOnceADay() {
        // The popup recorded before the clock advances is kept so that a newly shown popup can be
        // told apart from an older one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // 2100 ms runs the main looper just past the two-second delay, leaving 100 ms of slack.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != before && popup.isShowing());
        return popup;
    }
}
