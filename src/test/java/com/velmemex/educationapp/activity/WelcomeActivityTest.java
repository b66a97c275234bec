/*
 * Starts WelcomeActivity twice within one test. On the first start it pages through three slides,
 * checks that the button shows only on the last slide, and clicks it to start LoginActivity. On
 * the second start, the activity forwards to LoginActivity at once and finishes. The second check
 * relies on state left by the first start, so the two starts must stay in this order.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.velmemex.educationapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first start shows three slides, the button on the last only; a later start skips them. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void firstStartShowsSlidesThenLoginAndLaterStartsGoStraightToLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.activity_welcome_vp);
        View button = welcome.findViewById(R.id.activity_welcome_button);
        assertEquals(3, pager.getAdapter().getCount());
        // Setting each page in turn checks the button's visibility after every page change:
        // visible on page 2, gone on pages 0 and 1.
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            assertEquals(page == 2 ? View.VISIBLE : View.GONE, button.getVisibility());
        }
        button.performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Clicking the button both starts login and finishes the welcome screen, so back does not
        // return to the slides.
        assertTrue(welcome.isFinishing());

        // A second instance in the same test sees what the first run stored, so it skips the
        // slides and goes straight to login.
        WelcomeActivity again = Robolectric.setupActivity(WelcomeActivity.class);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
