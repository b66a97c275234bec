/*
 * Imitates a JPush custom message by broadcasting the SDK's message-received intent with an extras
 * JSON, then checks how the logged-in main screen reacts. A push for institution 1 must show a
 * dialog carrying the pushed text and raise the message badge from 2 to 3. Its confirm button must
 * then open MessageDetailActivity for MessageId 1. A push for institution 2 must leave no dialog
 * showing and the badge at 2.
 */
package com.velmemex.educationapp.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.MainActivity;
import com.velmemex.educationapp.activity.MessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** A JPush custom message reaches the open screen, which offers to open the message; the home badge counts it. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest extends JobTestBase {

    @Test
    public void pushedReminderShowsDialogAndOpensItsMessage() throws Exception {
        final MainActivity main = loginAndOpenMain("13800000002", "123456");
        push("作业提醒：请完成第一章练习", 1);
        waitFor("the dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("作业提醒：请完成第一章练习", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("立即查看", ((TextView) dialog.findViewById(R.id.dialog_ok)).getText().toString());
        // The badge reads 3, one more than the 2 that the ignored push leaves in the other test.
        assertEquals("3", ((TextView) main.findViewById(R.id.nav_message_num)).getText().toString());

        dialog.findViewById(R.id.dialog_ok).performClick();
        Intent opened = waitForStart(main, MessageDetailActivity.class);
        // MessageId comes from the extras JSON, not from the message text.
        assertEquals(1, opened.getIntExtra("MessageId", 0));
        final MessageDetailActivity detail = open(opened);
        waitFor("the message", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Message 1's title differs from the pushed text, so seeing it proves the detail
                // screen loaded the message itself.
                return ((TextView) detail.findViewById(R.id.activity_info_detail_info_title_tv)).getText().toString().equals("直播开课提醒");
            }
        });
    }

    @Test
    public void pushForAnotherInstitutionIsIgnored() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        push("欢迎加入明德学院", 2);
        // An ignored push gives nothing to wait for, so the main looper is drained ten times to
        // let any reaction run before the negative checks.
        for (int i = 0; i < 10; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("2", ((TextView) main.findViewById(R.id.nav_message_num)).getText().toString());
    }

    /** JPush delivers a custom message: its text and the JSON extra the server attached. */
    private static void push(String message, int institutionId) {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        // An intent's categories must all be accepted by a receiver's filter for the broadcast to
        // reach it.
        intent.addCategory("com.velmemex.educationapp");
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        // ObjectName is itself a JSON string holding an empty object. MessageId is always 1 here,
        // and only the institution varies between pushes.
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"TrainingInstitutionId\":" + institutionId
                + ",\"MessageId\":1,\"MessageType\":1,\"ObjectName\":\"{}\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }
}
