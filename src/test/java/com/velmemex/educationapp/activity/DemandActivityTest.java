package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.fragment.DemandTablesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DemandActivityTest extends JobTestBase {

    private DemandActivity openSection(String section) throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        main.findViewById(R.id.activity_main_course_ll).performClick();
        listRow(main.getWindow().getDecorView(), section).performClick();
        return open(waitForStart(main, DemandActivity.class));
    }

    @Test
    public void explore() throws Exception {
        DemandActivity demand = openSection("1.1 会计要素");
        View screen = demand.getWindow().getDecorView();
        for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        System.out.println("SCREEN>>>" + screenText(screen));
        System.out.println("DIALOG>>>" + (ShadowDialog.getLatestDialog() == null ? null : screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView())));
        DemandTablesFragment f = (DemandTablesFragment) demand.getSupportFragmentManager().getFragments().get(0);
        System.out.println("FRAGS>>>" + demand.getSupportFragmentManager().getFragments());
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        f.requestJsonOnSucceed("{\"ResultCode\":10002,\"Msg\":true,\"Info\":{\"Mark\":0}}", 3);
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        System.out.println("SCREEN2>>>" + screenText(screen));
        System.out.println("TOAST>>>" + ShadowToast.getTextOfLatestToast());
        listRow(screen, "1.2 会计等式").performClick();
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        System.out.println("SCREEN3>>>" + screenText(screen));
        System.out.println("TOAST>>>" + ShadowToast.getTextOfLatestToast());
    }
}
