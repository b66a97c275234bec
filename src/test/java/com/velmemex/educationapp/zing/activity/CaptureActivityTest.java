/*
 * Drives the QR check-in. A tap on the home title's scan icon opens CaptureActivity, and its
 * preview surface callbacks are invoked by hand. The camera is then fed NV21 frames built from
 * ZXing bit matrices. A frame without a code must send no request and show no dialog, while a
 * frame with the class's code must send exactly one getcheckininfo request and show a confirm
 * dialog with the class details. Confirming either checks in and finishes the capture screen, or
 * opens ScanResultActivity with the reason the check-in failed.
 */
package com.velmemex.educationapp.zing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.MainActivity;
import com.velmemex.educationapp.activity.ScanResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

/** The home title's scan icon reads a class's check-in QR code and checks in where the class is. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest extends JobTestBase {

    /**
     * This is the shadow of the camera opened by the latest scan. It is set in scan and read
     * afterwards to check that the camera was released.
     */
    private ShadowCamera camera;

    @Test
    public void scanningTheClassCodeChecksInOnceADay() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        final CaptureActivity capture = scan(main, "CK-1-101");
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text is compared whole, close button and confirm button included, so any
        // change to the dialog's layout order breaks this check.
        assertEquals("关闭\n班级：2025春季会计班\n课程：初级会计实务\n时间：每周六 09:00-12:00\n地址：中心路1号 302教室\n确定签到\n",
                screenText(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.bt_ok).performClick();
        waitFor("the check-in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return capture.isFinishing();
            }
        });
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        close(capture);
        // Closing the capture screen must release the camera it opened.
        assertTrue(camera.isReleased());

        // the same code again today
        ScanResultActivity result = checkInFails(scan(main, "CK-1-101"));
        assertEquals("这位童鞋，今天已经打过卡咯", ((TextView) result.findViewById(R.id.tv_scan_result)).getText().toString());
    }

    @Test
    public void codeOfAnotherClassIsRefused() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        ScanResultActivity result = checkInFails(scan(main, "CK-2-301"));
        assertEquals("您尚未报名该班级课程~\n请确认地点，重新打卡", ((TextView) result.findViewById(R.id.tv_scan_result)).getText().toString());
    }

    /** Taps the scan icon, shows the camera a frame with no code (nothing is sent), then the code, and waits for the code's class. */
    private CaptureActivity scan(MainActivity main, String code) throws Exception {
        // Clearing the dialog record lets the empty-frame check below expect no dialog, even after
        // an earlier scan showed one.
        ShadowDialog.reset();
        main.findViewById(R.id.fragment_main_titleview).findViewById(R.id.title_right_img).performClick();
        CaptureActivity capture = open(waitForStart(main, CaptureActivity.class));
        // Robolectric makes no surface: the preview's surface comes as on a phone
        SurfaceView surface = capture.findViewById(R.id.capture_preview_surface);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // The private field is read by name, so renaming it in CaptureActivity breaks this test.
        Camera device = ReflectionHelpers.getField(capture, "camera");
        camera = shadowOf(device);
        Camera.Size size = device.getParameters().getPreviewSize();
        // Counting requests before and after proves that only the frame holding the code reaches
        // the server.
        int asked = server.calls("course/getcheckininfo");
        // An all-false matrix becomes an all-white frame, which holds no code.
        camera.invokePreviewCallback(frame(new BitMatrix(size.width, size.height)));
        shadowOf(capture.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        // The code is encoded at the preview size, so the frame has exactly the length the
        // camera's preview size implies.
        camera.invokePreviewCallback(frame(new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.width, size.height)));
        waitFor("the code's class", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.bt_ok) != null;
            }
        });
        assertEquals(asked + 1, server.calls("course/getcheckininfo"));
        return capture;
    }

    /** A preview frame (NV21) of a black and white picture: its luminance is the Y plane. */
    private static byte[] frame(BitMatrix picture) {
        int width = picture.getWidth();
        // NV21 holds a full-size Y plane followed by a quarter-size VU plane for each chroma
        // channel, giving width × height × 3 / 2 bytes. For example, 640 × 480 gives 307200 +
        // 153600 = 460800.
        byte[] frame = new byte[width * picture.getHeight() * 3 / 2];
        for (int i = 0; i < width * picture.getHeight(); i++) {
            // Only the Y plane is filled: a set module becomes black (0) and every other pixel
            // white (255). The index i is split into x = i % width and y = i / width, and the
            // chroma bytes stay 0.
            frame[i] = (byte) (picture.get(i % width, i / width) ? 0 : 255);
        }
        return frame;
    }

    private static ScanResultActivity checkInFails(CaptureActivity capture) throws Exception {
        // This uses the confirm dialog that scan left showing.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        ScanResultActivity result = open(waitForStart(capture, ScanResultActivity.class));
        // On failure, the capture screen must be finishing by the time the result screen starts.
        assertTrue(capture.isFinishing());
        assertEquals("签到失败", ((TextView) result.findViewById(R.id.title_tv)).getText().toString());
        return result;
    }
}
