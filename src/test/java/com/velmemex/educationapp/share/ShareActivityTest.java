/*
 * Registers a package named com.tencent.mm, opens a course video, and shares from it, checking the
 * link, title and content placed in ShareActivity's intent. In ShareActivity's four-item grid,
 * item 2 must be refused with a QQ toast because no such client is installed. Item 0 must finish
 * the activity.
 */
package com.velmemex.educationapp.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.GridView;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.DemandActivity;
import com.velmemex.educationapp.activity.DemandActivityTest;
import com.velmemex.educationapp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sharing a course video to a platform whose client is installed; one that is not is refused. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest extends JobTestBase {

    @Test
    public void aVideoIsSharedToWeChatAndQqWithoutItsClientIsRefused() throws Exception {
        // This is the only client registered, so the QQ item later finds no client.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .installPackage(weChat);
        onWifi();
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        main.findViewById(R.id.activity_main_course_ll).performClick();
        listRow(main.getWindow().getDecorView(), "1.1 会计要素").performClick();
        DemandActivity demand = open(waitForStart(main, DemandActivity.class));
        DemandActivityTest.goOnAsIfNotExpired(demand); // the section plays: its link names the institution
        demand.findViewById(R.id.activity_demand_share_ll).performClick();
        Intent request = waitForStart(demand, ShareActivity.class);
        // Only the end of the link is checked, so the host may vary. SectionId 101 belongs to
        // section 1.1 and InstitutionId 1 to the logged-in school.
        assertTrue(request.getStringExtra("ShareLink"), request.getStringExtra("ShareLink").endsWith("/share/section.html?SectionId=101&InstitutionId=1"));
        assertEquals("学习平台", request.getStringExtra("ShareTitle"));
        assertEquals("学习平台《1.1 会计要素》", request.getStringExtra("ShareContent"));

        ShareActivity share = open(request);
        GridView platforms = (GridView) share.findViewById(R.id.gridView1);
        assertEquals(4, platforms.getAdapter().getCount());
        // performItemClick takes a position and an id. Both are 2 here, which is the grid's third
        // item.
        platforms.performItemClick(null, 2, 2);
        assertEquals("请安装QQ客户端或者升级QQ客户端", ShadowToast.getTextOfLatestToast());
        // The refusal must keep the share screen open so another platform can still be picked.
        assertFalse(share.isFinishing());
        platforms.performItemClick(null, 0, 0);
        // Finishing is expected only after queued main-thread work runs, so the looper is idled
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(share.isFinishing());
    }
}
