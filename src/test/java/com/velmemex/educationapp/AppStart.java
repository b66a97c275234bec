/*
 * The port comes from the system property "port", and the app's HTTP is routed to the stub through
 * the proxy settings of JobTestBase. WelcomeActivity is set up through its whole start-up, and its
 * window's visible view tree is printed one view per line, indented by depth, with texts, pager
 * positions and image markers.
 */
package com.velmemex.educationapp;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmemex.educationapp.activity.WelcomeActivity;
import com.velmemex.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the backend stand-in and the launcher under Robolectric, its
 * host here, and prints what the screen shows. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Integer.getInteger gives 0 when "port" is unset or not a number; JobTestBase passes 0
        // the same way.
        StubServer server = StubServer.start(Integer.getInteger("port", 0));
        JobTestBase.pointAppAt(server.port());
        System.out.println("backend stand-in on 127.0.0.1:" + server.port());
        Activity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        System.out.println("== " + welcome.getClass().getSimpleName() + " shows:");
        describe(welcome.getWindow().getDecorView(), "");
        server.stop();
    }

    private static void describe(View view, String indent) {
        // Hidden or gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = view.getClass().getSimpleName();
        if (view instanceof TextView) {
            // TextView is tested before ImageView, so a Button (a TextView) prints its text.
            line += " \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            // Pages count from 1: item 0 of a three-page adapter prints "page 1 of 3".
            line += " (page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount() + ")";
        } else if (view instanceof ImageView) {
            line += " [image]";
        }
        System.out.println(indent + line);
        if (view instanceof ViewGroup) {
            // Each level of children is indented two more spaces.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
