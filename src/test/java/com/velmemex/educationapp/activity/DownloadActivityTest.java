/*
 * Drives the app end to end under Robolectric. It logs in, opens a course section's video screen,
 * starts two section downloads and then manages them from the offline-downloads screen. Static
 * helpers find a section's DownloadInfo by scanning the download manager's current list on every
 * call. They poll that info, or the marks on the section list's rows, through waitFor, so each
 * assertion waits for the asynchronous transfer rather than a fixed delay. The steps must run in
 * order: the media hold toggles decide whether a transfer finishes or stalls mid-file, and later
 * steps reuse the files and rows the earlier ones created.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.HttpHandler;
import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.download.DownloadInfo;
import com.velmemex.educationapp.download.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** Downloading section videos for offline use, marked in the section list, and managing them; resuming is tried from behind the expiry check. */
@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest extends JobTestBase {

    /**
     * Polls until the section's DownloadInfo exists and reports the wanted state. The null check
     * matters because the info only appears once the download has been queued, and download() is
     * looked up afresh on each poll.
     */
    private static void waitForState(final int sectionId, final HttpHandler.State state) throws Exception {
        waitFor("download of " + sectionId + " " + state, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return download(sectionId) != null && download(sectionId).getState() == state;
            }
        });
    }

    /**
     * Clicks OK on the most recent dialog, then drains the main looper so the work posted by the
     * click has run before the caller asserts on files or rows.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Linear search by ware id over the manager's current list. It returns null when no download
     * for the section has been added yet or it has been deleted.
     */
    private static DownloadInfo download(int sectionId) {
        for (DownloadInfo info : DownloadService.getDownloadManager(RuntimeEnvironment.getApplication()).getDownloadInfoList()) {
            if (info.getWareId() == sectionId) {
                return info;
            }
        }
        return null;
    }

    /** The section list shows the mark (download progress bar or finished sign) on the section's row. */
    private static void waitForMark(final View screen, final String section, final int mark) throws Exception {
        waitFor(section + " marked", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return listRow(screen, section).findViewById(mark).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void theSectionListMarksDownloadsOneFinishesOnDiskTheOtherStallsStaysPausedAndIsDeleted() throws Exception {
        onWifi();
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        main.findViewById(R.id.activity_main_course_ll).performClick();
        listRow(main.getWindow().getDecorView(), "1.1 会计要素").performClick();
        DemandActivity demand = open(waitForStart(main, DemandActivity.class));
        View screen = demand.getWindow().getDecorView();
        // Gets past the institution check first; the later block, where the check answers expired,
        // shows that the download taps are refused otherwise.
        DemandActivityTest.goOnAsIfNotExpired(demand);
        demand.findViewById(R.id.fragment_demand_tables_down_ll).performClick();

        listRow(screen, "1.1 会计要素").findViewById(R.id.item_demand_tables_second_download_img).performClick();
        // The expected path of section 101's file in the app's external files dir; the second
        // download uses the same name pattern with 102.
        final File first = new File(demand.getExternalFilesDir(null), "2$1&101.mp4");
        waitForState(101, HttpHandler.State.SUCCESS);
        // The finished file must hold exactly the served bytes, so a truncated or partial write
        // fails here.
        assertArrayEquals("stand-in media video/101.mp4\n".getBytes("UTF-8"), Files.readAllBytes(first.toPath()));
        waitForMark(screen, "1.1 会计要素", R.id.item_demand_tables_second_finish_img);
        // the second stalls half-way, as on a slow network
        server.holdMedia(true);
        listRow(screen, "1.2 会计等式").findViewById(R.id.item_demand_tables_second_download_img).performClick();
        // With the media held, LOADING means the transfer has started and is blocked mid-body.
        waitForState(102, HttpHandler.State.LOADING);
        waitForMark(screen, "1.2 会计等式", R.id.item_demand_tables_second_download_progressbar);
        File second = new File(demand.getExternalFilesDir(null), "2$1&102.mp4");

        main.findViewById(R.id.nav_off_ll).performClick();
        DownloadActivity downloads = open(waitForStart(main, DownloadActivity.class));
        View list = downloads.getWindow().getDecorView();
        // The row is kept so the later text checks read the same view after pause-all.
        View running = listRow(list, "1.2 会计等式");
        assertTrue(screenText(listRow(list, "1.1 会计要素")).contains("1.1 会计要素\n讲师：陈老师\n"));
        assertTrue(screenText(list).contains("\n已下载"));
        assertTrue(screenText(list).contains("，剩余空间"));
        // The pause-all button's label switches between the pause and start wordings on each
        // click.
        TextView all = (TextView) downloads.findViewById(R.id.download_pause_all_btn);
        assertEquals("全部暂停", all.getText().toString());
        all.performClick();
        assertEquals("全部开始", all.getText().toString());
        // the stalled transfer ends at once, the server still holding the rest, and stays paused
        waitFor("the transfer to end", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return download(102).getHandler().getState() == HttpHandler.State.CANCELLED;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HttpHandler.State.CANCELLED, download(102).getState());
        assertTrue(screenText(running).contains("已暂停"));
        server.holdMedia(false);
        // The 14 bytes received before the stall stay on disk after cancelling, so the later
        // delete has a partial file to remove.
        assertEquals(14, second.length());

        // resuming waits for the institution's check, which answers expired
        DemandActivityTest.expiryDialog();
        // While the check answers expired, tapping resume only shows the refusal toast and does
        // not restart the transfer.
        running.findViewById(R.id.item_download_state_btn_ll).performClick();
        assertEquals("机构服务已到期，暂时无法缓存", ShadowToast.getTextOfLatestToast());
        // from behind the check it resumes; leaving for the login screen stops it again
        downloads.requestJsonOnSucceed("{\"ResultCode\":10002,\"Msg\":true,\"Info\":{\"Mark\":0}}", 1);
        server.holdMedia(true);
        listRow(list, "1.2 会计等式").findViewById(R.id.item_download_state_btn_ll).performClick();
        waitForState(102, HttpHandler.State.LOADING);
        // Accepting the expiry dialog leads to the login screen, and leaving must cancel the
        // running transfer, which the CANCELLED wait checks.
        DemandActivityTest.expiryDialog().findViewById(R.id.dialog_ok).performClick();
        open(waitForStart(downloads, LoginActivity.class));
        waitForState(102, HttpHandler.State.CANCELLED);
        server.holdMedia(false);

        // Deleting the paused item removes both its partial file and its row.
        listRow(list, "1.2 会计等式").findViewById(R.id.item_download_delete_img).performClick();
        confirm();
        assertFalse(second.exists());
        assertFalse(screenText(list).contains("1.2 会计等式"));

        // Tapping the finished sign hands the file to an outside player through an ACTION_VIEW
        // intent with the mp4 MIME type.
        listRow(list, "1.1 会计要素").findViewById(R.id.item_download_course_finish_img).performClick();
        Intent view = shadowOf(downloads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(first), view.getData());
        assertEquals("video/mp4", view.getType());
        // Delete-all also removes the finished file and leaves only the empty-list view.
        downloads.findViewById(R.id.download_delete_all_btn).performClick();
        confirm();
        assertFalse(first.exists());
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.activity_download_noinfoview).getVisibility());
    }
}
