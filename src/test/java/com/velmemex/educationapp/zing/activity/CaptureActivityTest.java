package com.velmemex.educationapp.zing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.MainActivity;
import com.velmemex.educationapp.activity.ScanResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/** J26: the home title's scan icon reads a class's check-in QR code and checks in where the class is. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest extends JobTestBase {

    @After
    public void putCameraAway() {
        System.clearProperty("capture.image");
    }

    @Test
    public void scanningTheClassCodeChecksInOnceADay() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        final CaptureActivity capture = scan(main, "CK-1-101");
        final Dialog dialog = ShadowDialog.getLatestDialog();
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

    /** Points the camera stand-in at a picture of the code, taps the scan icon and waits for the code's class. */
    private static CaptureActivity scan(MainActivity main, String code) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        File picture = File.createTempFile("qrcode", ".png");
        picture.deleteOnExit();
        ImageIO.write(image, "png", picture);
        System.setProperty("capture.image", picture.getAbsolutePath());
        ShadowDialog.reset();
        main.findViewById(R.id.fragment_main_titleview).findViewById(R.id.title_right_img).performClick();
        CaptureActivity capture = open(waitForStart(main, CaptureActivity.class));
        waitFor("the code's class", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.bt_ok) != null;
            }
        });
        return capture;
    }

    private static ScanResultActivity checkInFails(CaptureActivity capture) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        ScanResultActivity result = open(waitForStart(capture, ScanResultActivity.class));
        assertTrue(capture.isFinishing());
        assertEquals("签到失败", ((TextView) result.findViewById(R.id.title_tv)).getText().toString());
        return result;
    }
}
