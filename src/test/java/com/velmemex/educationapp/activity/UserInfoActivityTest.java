/*
 * Edits each profile field of the logged-in account in turn: the avatar through camera and crop
 * results that the test supplies, then name, sex, phone with an SMS code, ID number and birthday.
 * It then logs in with the new phone and compares all fields on UserInfoActivity. The server's
 * user record at Users index 1 is checked for the stored avatar path and birthday. The fixed ID
 * string is shared with the second test, which changes its last character and expects a checksum
 * refusal with no confirmation dialog.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MyDatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Calendar;

/** Edit the profile fields; the stand-in keeps them and the next login shows them. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest extends JobTestBase {

    private static final String ID = "110105199811200027";

    @Test
    public void profileFieldsAreSavedAndShownAfterTheNextLogin() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        main.findViewById(R.id.nav_user_info).performClick();
        UserInfoActivity info = open(waitForStart(main, UserInfoActivity.class));
        // profile is the server's own user object, so the later checks see values written by the
        // edits below.
        JSONObject profile = server.data().getJSONArray("Users").getJSONObject(1);

        // 头像：相机是设备，拍下的照片和裁剪结果由测试给出
        info.findViewById(R.id.left_layout_user_img).performClick();
        CaremaActivity carema = open(waitForStart(info, CaremaActivity.class));
        carema.findViewById(R.id.take_photo).performClick();
        // Robolectric records the camera intent instead of opening a camera; the test writes a 150
        // by 150 PNG to the EXTRA_OUTPUT path and delivers RESULT_OK as if a photo had been taken.
        ShadowActivity.IntentForResult camera = shadowOf(carema).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        FileOutputStream out = new FileOutputStream(((android.net.Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(carema).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Receiving the photo makes the activity start a crop request, whose result returns the
        // bitmap under "data".
        ShadowActivity.IntentForResult crop = shadowOf(carema).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(carema).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals("头像已更新", nextToast());
        // The avatar upload leaves a PicUrl starting with "upload/" in the server record.
        assertTrue(profile.getString("PicUrl").startsWith("upload/"));

        info.findViewById(R.id.user_info_name_Rl).performClick();
        UpdateNameActivity name = open(waitForStart(info, UpdateNameActivity.class));
        ((EditText) name.findViewById(R.id.update_name_edt)).setText("红红同学");
        name.findViewById(R.id.title_right_tv).performClick();
        assertEquals("修改成功", nextToast());

        info.findViewById(R.id.user_info_gender_Rl).performClick();
        UpdateSexActivity sex = open(waitForStart(info, UpdateSexActivity.class));
        sex.findViewById(R.id.man_rl).performClick();
        assertEquals("修改成功", nextToast());

        info.findViewById(R.id.user_info_phone_Rl).performClick();
        UpdatePhoneActivity phone = open(waitForStart(info, UpdatePhoneActivity.class));
        ((EditText) phone.findViewById(R.id.update_phone_edt)).setText("13900000009");
        phone.findViewById(R.id.update_phone_send_btn).performClick();
        assertEquals(phone.getString(R.string.message_send_succeed), nextToast());
        // server.smsCode gives the code sent to the new number, and receiveSms delivers it as an
        // incoming message before the save click.
        receiveSms("【学习平台】您的验证码为" + server.smsCode("13900000009") + "。");
        phone.findViewById(R.id.title_right_tv).performClick();
        assertEquals("修改成功", nextToast());

        info.findViewById(R.id.user_info_user_code_rl).performClick();
        UpdateUserCodeActivity code = open(waitForStart(info, UpdateUserCodeActivity.class));
        ((EditText) code.findViewById(R.id.update_user_code_edt)).setText(ID);
        code.findViewById(R.id.title_right_tv).performClick();
        // Saving an ID number first asks for confirmation in a dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertEquals("修改成功", nextToast());
        info.findViewById(R.id.user_info_user_code_rl).performClick();
        // Once an ID number is saved, opening its row again only shows the update_id_tip toast.
        assertEquals(info.getString(R.string.update_id_tip), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle(); // 点击防抖在主线程上恢复
        info.findViewById(R.id.user_info_age_Rl).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof MyDatePickerDialog);
        ((MyDatePickerDialog) picker).getDatePicker().updateDate(2000, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("修改成功", nextToast());
        String age = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2000);
        assertEquals(age, text(info, R.id.user_info_age_tv));

        // Logging in with the new phone and the unchanged password shows that the phone change
        // reached the account.
        main = loginAndOpenMain("13900000009", "123456");
        main.findViewById(R.id.nav_user_info).performClick();
        info = open(waitForStart(main, UserInfoActivity.class));
        // One string compares all six fields at once; the first, the username, was never edited.
        assertEquals("李红 红红同学 " + info.getString(R.string.sex_male) + " 13900000009 " + age + " " + ID, text(info, R.id.user_info_username_tv)
                + " " + text(info, R.id.user_info_name_tv) + " " + text(info, R.id.user_info_sex_tv) + " " + text(info, R.id.user_info_phone_tv)
                + " " + text(info, R.id.user_info_age_tv) + " " + text(info, R.id.user_info_code_tv));
        assertEquals("2000-1-15", profile.getString("Birthday"));
    }

    @Test
    public void badIdNumberIsRefused() throws Exception {
        // The activity is built directly, with no login, since the checksum is refused before
        // anything is saved.
        UpdateUserCodeActivity code = Robolectric.setupActivity(UpdateUserCodeActivity.class);
        // before may be null if no dialog was shown yet; equality afterwards means no confirmation
        // dialog opened.
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.update_user_code_edt)).setText(ID.substring(0, 17) + "8");
        code.findViewById(R.id.title_right_tv).performClick();
        assertEquals("身份证号码校验位错误", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}
