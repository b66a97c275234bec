/*
 * Follows the messages reached from the home drawer through one user's path. The user reads a live
 * reminder, confirms it, reopens it to join the live, then deletes a system notice, and the home
 * badge must follow each step. State is shared across screens through the server: the detail
 * screen's confirmation changes what the list shows on return, and a reopened list must not show
 * the deleted notice. The helpers wait on RecyclerView children rather than adapter counts alone,
 * so rows are read only once they are laid out.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** The drawer's messages: types and unread marks, reading and confirming one, deleting one; the home badge follows. */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest extends JobTestBase {

    @Test
    public void readConfirmAndDeleteWhileTheBadgeFollows() throws Exception {
        final MainActivity main = loginAndOpenMain("13800000002", "123456");
        final TextView badge = (TextView) main.findViewById(R.id.nav_message_num);
        // The home badge starts at two unread messages.
        assertEquals("2", badge.getText().toString());

        final MessageListActivity list = openList(main);
        // The reminder tab's own count shows one unread message.
        assertEquals("1", text(list, R.id.activity_message_list_remind_count_tv));
        View reminder = row(list, R.id.activity_message_list_remind_srl, 0);
        assertEquals("直播开课提醒", text(reminder, R.id.item_activity_message_list_title_tv));
        assertEquals(View.VISIBLE, reminder.findViewById(R.id.item_activity_message_list_noread_img).getVisibility());
        assertEquals("待确认", text(reminder, R.id.item_activity_message_list_needfeedback_tv));

        // reading it: the detail marks it read, and the confirm button it asks for is recorded
        reminder.findViewById(R.id.item_activity_message_list_click).performClick();
        final MessageDetailActivity detail = open(waitForStart(list, MessageDetailActivity.class));
        final Button confirm = (Button) detail.findViewById(R.id.activity_info_detail_submit_btn);
        // The confirm button is shown only after the detail has loaded, so its visibility is the
        // readiness signal.
        waitFor("the message", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return confirm.isShown();
            }
        });
        assertEquals("　　会计实务直播：借贷记账法将于后天开课，请确认参加。", text(detail, R.id.activity_info_detail_content_tv));
        // a live's message asks for the confirmation first, the live comes second
        assertEquals("确认收到", confirm.getText().toString());
        confirm.performClick();
        // The button turns disabled once the confirmation has been accepted, and only then is its
        // new text checked.
        waitFor("the confirmation", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !confirm.isEnabled();
            }
        });
        assertEquals("已确认收到", confirm.getText().toString());
        // Back on the detail screen returns to the list, which must then reload.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor("the list to follow", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The unread count hides when nothing is left unread, which shows the list
                // reloaded after the detail closed.
                return list.findViewById(R.id.activity_message_list_remind_count_tv).getVisibility() == View.GONE;
            }
        });
        // The row is fetched again because the reload may have replaced the views held before.
        reminder = row(list, R.id.activity_message_list_remind_srl, 0);
        assertEquals(View.GONE, reminder.findViewById(R.id.item_activity_message_list_noread_img).getVisibility());
        assertEquals("已确认", text(reminder, R.id.item_activity_message_list_needfeedback_tv));

        // opened again once confirmed: the live is offered
        reminder.findViewById(R.id.item_activity_message_list_click).performClick();
        MessageDetailActivity reopened = open(waitForStart(list, MessageDetailActivity.class));
        final Button join = (Button) reopened.findViewById(R.id.activity_info_detail_submit_btn);
        waitFor("the live offered", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return join.getVisibility() == View.VISIBLE && "进入直播".equals(join.getText().toString());
            }
        });
        join.performClick();
        // The live id 9002 is passed to LiveActivity from the message's data.
        assertEquals(9002, waitForStart(reopened, LiveActivity.class).getIntExtra("LiveId", 0));

        // the system tab: long press, confirm, the row goes
        list.findViewById(R.id.activity_message_list_system_click_ll).performClick();
        View notice = row(list, R.id.activity_message_list_system_srl, 0);
        assertEquals("系统维护通知", text(notice, R.id.item_activity_message_list_title_tv));
        notice.findViewById(R.id.item_activity_message_list_click).performLongClick();
        // OK on the confirm dialog deletes the notice.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The row count drops to zero straight after the click, with no wait.
        assertEquals(0, recycler(list, R.id.activity_message_list_system_srl).getAdapter().getItemCount());

        // the stand-in forgot it, and the home badge comes down to nothing left unread
        list.finish();
        final MessageListActivity again = openList(main);
        // The empty view shows and the list hides, which proves the server no longer lists the
        // notice and not just that the adapter dropped it.
        assertEquals(View.VISIBLE, again.findViewById(R.id.activity_message_list_system_noinfoview).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.activity_message_list_system_srl).getVisibility());
        again.finish();
        // Returning to main lets the badge update; GONE stands for zero unread.
        comeBackTo(main);
        waitFor("the badge", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return badge.getVisibility() == View.GONE;
            }
        });
    }

    /**
     * Opens the list from the drawer entry and returns once the reminder tab holds at least one
     * item, so callers can read rows straight away.
     */
    private static MessageListActivity openList(MainActivity main) throws Exception {
        main.findViewById(R.id.nav_message_ll).performClick();
        final MessageListActivity list = open(waitForStart(main, MessageListActivity.class));
        waitFor("the messages", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recycler(list, R.id.activity_message_list_remind_srl).getAdapter().getItemCount() > 0;
            }
        });
        return list;
    }

    private static RecyclerView recycler(MessageListActivity list, int srl) {
        // Each tab is a MySwipeRefreshLayout whose inner RecyclerView holds the rows.
        return ((MySwipeRefreshLayout) list.findViewById(srl)).getRecycleView();
    }

    /**
     * Waits until the child at this position exists. getChildAt counts laid-out views, not adapter
     * items, so only rows currently on screen can be reached this way.
     */
    private static View row(final MessageListActivity list, final int srl, final int position) throws Exception {
        waitFor("row " + position, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recycler(list, srl).getChildAt(position) != null;
            }
        });
        return recycler(list, srl).getChildAt(position);
    }
}
