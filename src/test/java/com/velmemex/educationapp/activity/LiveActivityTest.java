/*
 * Exercises the live tab and the live screen end to end. The tests cover the lists of live, coming
 * and replayed classes, rebuilding the tab from saved state, the institution expiry dialog,
 * joining a class that starts meanwhile, chatting with an emoji, a class closed meanwhile, and a
 * push broadcast that opens the player. Helpers find the visible list by walking the view tree,
 * scroll and lay it out to read each row's text, and wait on dialogs. goOnAsIfNotExpired injects
 * the check's passing answer so a test can reach the room. Tests edit entries of the server data's
 * Lives array while a screen is open to change a class's start time or closed state.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** The live tab's live and coming classes and replays; a live class, tried from behind the institution's expiry check. */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest extends JobTestBase {

    /** Logs in (one school) and opens the live tab. */
    private MainActivity openLiveTab() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        main.findViewById(R.id.activity_main_live_ll).performClick();
        return main;
    }

    /** The shown list of live classes (the live tab shows one of its two lists). */
    private static RecyclerView shownList(View view) {
        // isShown skips the hidden one of the tab's two refresh layouts; the walk returns the
        // first shown one in depth-first order.
        if (view instanceof MySwipeRefreshLayout && view.isShown()) {
            return ((MySwipeRefreshLayout) view).getRecycleView();
        }
        // The loop condition also ends at leaf views, which aren't ViewGroups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = shownList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        // Null when no list is shown yet, which row() treats as not loaded.
        return null;
    }

    /** The row of the shown list that shows the text, once the list has loaded it. */
    private static View row(final View screen, final String text) throws Exception {
        // A one-element array lets the anonymous Callable hand back the found view, since the
        // locals it captures must be final.
        final View[] found = new View[1];
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = shownList(screen);
                // Stops at the first match; a null list just makes this poll fail.
                for (int i = 0; list != null && i < list.getAdapter().getItemCount() && found[0] == null; i++) {
                    // RecyclerView only creates views for positions in its laid-out area, so each
                    // position is scrolled to and laid out at 1000 by 4000 before its children are
                    // read.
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

    /** The dialog the screen shows (the expiry check refusing, a push). */
    private static Dialog shownDialog() throws Exception {
        waitFor("a dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** What the check's answer for a valid institution (CheckPassDate Mark 0) does: join the room, then ask the live's state. */
    private static void goOnAsIfNotExpired(LiveActivity live) throws Exception {
        // The dialog shown first is the expiry refusal, so it is dismissed before the passing
        // answer arrives.
        shownDialog().dismiss();
        // Delivered as the reply to request 5, skipping the network call.
        live.requestJsonOnSucceed("{\"ResultCode\":10002,\"Msg\":true,\"Info\":{\"Mark\":0}}", 5);
        // 300 ms of main-looper time lets the join and the state request that follows it run.
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns the Lives entry with the given id, or null; the tests edit it in place while a
     * screen is open.
     */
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
        // Exactly two classes are on the live list: the live one and the coming one.
        assertEquals(2, shownList(screen).getAdapter().getItemCount());

        // The second radio button switches to the replay list; once the first list is hidden,
        // shownList finds the replay list instead.
        main.findViewById(R.id.fragment_live_rb2).performClick();
        View replay = row(screen, "合同的订立");
        replay.findViewById(R.id.live_item_play_iv).performClick();
        Intent demand = waitForStart(main, DemandActivity.class);
        assertEquals(2, demand.getIntExtra("CourseId", 0));
        // A replay opens the video screen on the replay's course and section.
        assertEquals(9003, demand.getIntExtra("SectionId", 0));
    }

    @Test
    public void afterTheScreenIsRecreatedTheLiveTabShowsOneList() throws Exception {
        MainActivity main = openLiveTab();
        row(main.getWindow().getDecorView(), "会计要素精讲");
        // the phone turns: the system saves the screen's state and builds it anew from that state
        Bundle state = new Bundle();
        // Saves state through the instrumentation as the system would, then the old activity is
        // closed and a new one is built from that bundle.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        close(main);
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(state).get();
        // it starts on its first tab, as it always does
        again.findViewById(R.id.activity_main_live_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // one list of live classes, not the restored one under a new one
        ViewGroup tabs = (ViewGroup) again.findViewById(R.id.fragment_live_content_fl);
        // Counts the visible children of the tab container; a restored list left under a new one
        // would make it 2.
        int shown = 0;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            shown += tabs.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, shown);
        row(tabs, "会计要素精讲");
    }

    @Test
    public void expiredInstitutionShowsItsDialogAndReturnsToLogin() throws Exception {
        LiveActivity live = openLive(openLiveTab(), "会计要素精讲");
        Dialog dialog = shownDialog();
        assertTrue(screenText(dialog.getWindow().getDecorView()).contains("机构服务已到期，请联系机构续费"));
        // The room has no members: the expired answer stops the screen before it joins.
        assertTrue(server.inLive(9001).isEmpty());

        dialog.findViewById(R.id.dialog_ok).performClick();
        open(waitForStart(live, LoginActivity.class));
        assertTrue(live.isFinishing());
    }

    @Test
    public void behindTheCheckAComingClassGoesLiveTheRoomIsJoinedAndAChatMessageComesBack() throws Exception {
        final LiveActivity live = openLive(openLiveTab(), "借贷记账法");
        // Waits for the expiry dialog, which goOnAsIfNotExpired then dismisses.
        shownDialog();
        View screen = live.getWindow().getDecorView();
        assertTrue(screenText(screen).contains("会计实务直播：借贷记账法\n"));
        assertTrue(screenText(screen).contains("直播尚未开始~~"));

        goOnAsIfNotExpired(live);
        waitFor("the state: not started", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The state answer is read from the activity's log, where LiveStatus 0 is the
                // not-started state.
                return logs("LiveActivity").contains("LiveStatus\":0");
            }
        });
        // the teacher starts the class; the screen's next question finds it live, and the user enters it
        liveData(9002).put("StartSec", -60);
        // One second of main-looper time lets that query fire.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        waitFor("the user in the live", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.inLive(9002).contains(2);
            }
        });
        final EditText input = (EditText) live.findViewById(R.id.fragment_live_chat_content_et);
        assertTrue(input.isEnabled());
        assertFalse(screenText(screen).contains("直播尚未开始~~"));
        // A member count of one shows the join reflected on screen.
        assertEquals("1人", ((TextView) live.findViewById(R.id.fragment_live_chat_member_tv)).getText().toString());

        // a message with an emoji from the panel, sent to the room
        input.setText("老师好");
        // The cursor is moved to the end so the face is inserted after the typed text.
        input.setSelection(input.length());
        live.findViewById(R.id.fragment_live_chat_phiz_img).performClick();
        // The emoji pager needs a measure and layout before its first page and grid cells exist.
        layout(screen);
        GridView faces = (GridView) ((ViewPager) live.findViewById(R.id.vPager)).getChildAt(0);
        // Clicks the first face of the first page, which inserts its code into the input.
        faces.performItemClick(faces.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        live.findViewById(R.id.fragment_live_chat_send_tv).performClick();
        final RecyclerView messages = (RecyclerView) live.findViewById(R.id.fragment_live_chat_message_rlv);
        waitFor("the message in the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return messages.getAdapter().getItemCount() == 1;
            }
        });
        layout(screen);
        TextView shown = (TextView) messages.getChildAt(0).findViewById(R.id.item_fragment_live_chat_right_content_tv);
        // The sent text keeps the face as its code, and exactly one ImageSpan over it shows that
        // it is drawn as an image.
        assertEquals("老师好#[huikaoba_001.png]#", shown.getText().toString());
        assertEquals(1, ((Spanned) shown.getText()).getSpans(0, shown.length(), ImageSpan.class).length);
        assertEquals("李红", ((TextView) messages.getChildAt(0).findViewById(R.id.item_fragment_live_my_user_name)).getText().toString());
        // The input is emptied once the message is sent.
        assertEquals("", input.getText().toString());

        // the evaluation tab shows the course's evaluations
        live.findViewById(R.id.activity_message_evaluation_tv).performClick();
        waitFor("the evaluations", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenText(live.getWindow().getDecorView()).contains("讲得很清楚，例题丰富。");
            }
        });

        // back: the user leaves the live
        live.findViewById(R.id.activity_live_back_img).performClick();
        // Going back must make the screen leave the room, so the wait polls the server's
        // membership until it is empty.
        waitFor("the user out of the live", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.inLive(9002).isEmpty();
            }
        });
        assertTrue(live.isFinishing());
    }

    @Test
    public void aLiveClosedMeanwhileShowsItsEndAndIsNotEntered() throws Exception {
        MainActivity main = openLiveTab();
        row(main.getWindow().getDecorView(), "会计要素精讲");
        // Closed after the list has loaded but before the screen opens, so only the screen's own
        // state query can see it.
        liveData(9001).put("Closed", true);
        final LiveActivity live = openLive(main, "会计要素精讲");
        goOnAsIfNotExpired(live);
        waitFor("the closed state", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return live.findViewById(R.id.activity_live_no_video_LL).getVisibility() == View.VISIBLE;
            }
        });
        // For a closed class the tip is hidden, the chat is disabled and nobody joins.
        assertEquals(View.GONE, live.findViewById(R.id.live_tip_ll).getVisibility());
        assertFalse(live.findViewById(R.id.fragment_live_chat_content_et).isEnabled());
        assertTrue(server.inLive(9001).isEmpty());
    }

    @Test
    public void livePushDialogOpensThePlayerOnThePushedStream() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        // Builds a custom-message broadcast in the push library's format with the app's package as
        // its category.
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        push.addCategory("com.velmemex.educationapp");
        push.putExtra(JPushInterface.EXTRA_MESSAGE, "会计实务直播：会计要素精讲 正在直播");
        JSONObject extra = new JSONObject();
        extra.put("TrainingInstitutionId", 1);
        extra.put("MessageType", 2);
        // MessageType 2 with ObjectName holding the live's JSON; single quotes are swapped for
        // double quotes so the literal stays readable.
        extra.put("ObjectName", ("{'CourseId':1,'VideoLiveId':9001,'GroupId':'9001','VideoLiveName':'会计要素精讲',"
                + "'LiveVideoUrl':'rtmp://live.school-app.example/live/9001'}").replace('\'', '"'));
        push.putExtra(JPushInterface.EXTRA_EXTRA, extra.toJSONString());
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        Dialog dialog = shownDialog();
        assertEquals("加入直播", ((TextView) dialog.findViewById(R.id.dialog_ok)).getText().toString());

        dialog.findViewById(R.id.dialog_ok).performClick();
        Intent opened = waitForStart(main, MessageActivity.class);
        // The stream URL from the push is passed unchanged as the LivePath extra.
        assertEquals("rtmp://live.school-app.example/live/9001", opened.getStringExtra("LivePath"));
        final MessageActivity player = open(opened);
        waitFor("the stream playing and the user in the live", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The loading view gone together with the membership means the player started and
                // the join request succeeded.
                return player.findViewById(R.id.activity_message_loading_ll).getVisibility() == View.GONE
                        && server.inLive(9001).contains(2);
            }
        });
        assertEquals(View.GONE, player.findViewById(R.id.activity_message_no_video_img).getVisibility());
    }

    private static void layout(View screen) {
        // Exact 1080 by 4000 specs give every child a real size, so the chat list and the emoji
        // pager create their children.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 4000);
    }
}
