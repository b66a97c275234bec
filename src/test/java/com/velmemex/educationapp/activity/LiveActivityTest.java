package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.concurrent.Callable;

/** J13: the live tab's live and coming classes and replays; a live class, tried from behind the institution's expiry check. */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest extends JobTestBase {

    /** Logs in, opens the live tab and waits for the tab's list. */
    private MainActivity openLiveTab() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        main.findViewById(R.id.activity_main_live_ll).performClick();
        return main;
    }

    /** The row of a list showing the text, once the list has loaded it. */
    private static View row(View screen, final String text) throws Exception {
        final RecyclerView list = ((MySwipeRefreshLayout) screen.findViewById(R.id.on_live_recycler)).getRecycleView();
        final View[] found = new View[1];
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < list.getAdapter().getItemCount() && found[0] == null; i++) {
                    list.scrollToPosition(i);
                    list.measure(0, 0);
                    list.layout(0, 0, 1000, 4000);
                    for (int c = 0; c < list.getChildCount(); c++) {
                        if (screenText(list.getChildAt(c)).contains(text)) {
                            found[0] = list.getChildAt(c);
                        }
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Taps a class of the live list and opens the live screen it starts. */
    private LiveActivity openLive(MainActivity main, String name) throws Exception {
        row(main.getWindow().getDecorView(), name).findViewById(R.id.live_item_play_iv).performClick();
        return open(waitForStart(main, LiveActivity.class));
    }

    /** The institution's expiry check refuses: its dialog shows. */
    private static Dialog expiryDialog() throws Exception {
        waitFor("the expiry dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** What the check's success does (LiveActivity, CheckPassDate Mark 0): join the room, then ask the live's state. */
    private static void goOnAsIfNotExpired(LiveActivity live) throws Exception {
        Method joinRoom = LiveActivity.class.getDeclaredMethod("joinRoom");
        joinRoom.setAccessible(true);
        joinRoom.invoke(live);
        live.checkVideoStateRequest();
    }

    private JSONObject liveData(int liveId) {
        for (Object o : server.data().getJSONArray("Lives")) {
            if (((JSONObject) o).getIntValue("LiveId") == liveId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void liveTabListsLiveAndComingClassesAndReplaysOpenTheVideo() throws Exception {
        MainActivity main = openLiveTab();
        View screen = main.getWindow().getDecorView();
        assertTrue(screenText(row(screen, "会计要素精讲")).contains("直播中\n会计实务直播：会计要素精讲\n讲师：陈老师\n0人在线\n"));
        assertTrue(screenText(row(screen, "借贷记账法")).contains("未开始\n"));
        assertEquals(2, ((MySwipeRefreshLayout) screen.findViewById(R.id.on_live_recycler)).getRecycleView().getAdapter().getItemCount() - 1);

        main.findViewById(R.id.fragment_live_rb2).performClick();
        View replays = main.getFragmentManager().findFragmentById(R.id.activity_main_content_fl).getView();
        View replay = null;
        for (View v : Collections.<View>emptyList()) {
            replay = v;
        }
        replay = row(main.getFragmentManager().findFragmentById(R.id.activity_main_content_fl).getChildFragmentManager()
                .getFragments().get(1).getView(), "合同的订立");
        replay.findViewById(R.id.live_item_play_iv).performClick();
        Intent demand = waitForStart(main, DemandActivity.class);
        assertEquals(2, demand.getIntExtra("CourseId", 0));
        assertEquals(9003, demand.getIntExtra("SectionId", 0));
    }
}
