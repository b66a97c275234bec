/*
 * Shows the stored profile (avatar, names, sex, phone, age, card number) and routes taps on each
 * row to an editing screen, the camera screen or an in-place birthday picker. setInfo reads the
 * values from shareUtil through ShareInfoUtils on every onResume, so edits made on the other
 * screens show up on return. The birthday flow runs setBirthdayDialog, then setSubmitClickListener
 * posts the date. setJson, reached through flag 1, then stores the birthday and a recomputed age.
 * The static year, month and day fields carry the last picked date between these steps.
 */
package com.velmemex.educationapp.activity;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.UserInfoEntity;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.utils.ImageLoaderUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MyDatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.kymjs.kjframe.widget.RoundImageView;

public class UserInfoActivity extends BaseYActivity {

    private static final String MTA_NAME = "UserInfoActivity";

    @BindView(R.id.left_layout_user_img)
    RoundImageView userImg;
    @BindView(R.id.user_info_username_tv)
    TextView usernameTv;
    @BindView(R.id.user_info_name_tv)
    TextView nameTv;
    @BindView(R.id.user_info_name_Rl)
    RelativeLayout userInfoNameRl;
    @BindView(R.id.user_info_sex_tv)
    TextView sexTv;
    @BindView(R.id.name_gender)
    ImageView nameGender;
    @BindView(R.id.user_info_gender_Rl)
    RelativeLayout userInfoGenderRl;
    @BindView(R.id.user_info_phone_tv)
    TextView phoneTv;
    @BindView(R.id.name_phone)
    ImageView namePhone;
    @BindView(R.id.user_info_phone_Rl)
    RelativeLayout userInfoPhoneRl;
    @BindView(R.id.user_info_age_tv)
    TextView ageTv;
    @BindView(R.id.name_age)
    ImageView nameAge;
    @BindView(R.id.user_info_age_Rl)
    RelativeLayout userInfoAgeRl;

    @BindView(R.id.user_info_code_tv)
    TextView codeTv;
    @BindView(R.id.user_info_user_code_rl)
    RelativeLayout userInfoUserCodeRl;

    /**
     * Set once in initData and used as "now" both for the picker's upper bound and for the age
     * calculation, so both refer to the same captured instant.
     */
    private Calendar calendar;
    /**
     * Date string built at submit time and saved locally only after the server accepts it.
     */
    private String birthdayStr;

    /**
     * These are static, so the last submitted date outlives this activity instance and seeds the
     * next picker. month is zero-based as in Calendar, so 11 is shown as month 12.
     */
    public static int year = 2016;
    public static int month = 11;
    public static int day = 6;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        setStatusBar(STATE_BAR_SHOW, R.color.title_bg_common);
    }

    @Override
    public void initData() {
        super.initData();
        calendar = Calendar.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, MTA_NAME);
        // Runs on every resume rather than once, so values changed on the screens opened from here
        // are shown when the user comes back.
        setInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.trackEndPage(this, MTA_NAME);
    }

    private void setInfo() {

        ImageLoader.getInstance().displayImage(ShareInfoUtils.getUserHeadImg(shareUtil), userImg, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.user_avatar_def));
        // Falls back to the phone number when no real name is stored.
        if (!ShareInfoUtils.getUserRealName(shareUtil).equals("")) {
            usernameTv.setText(ShareInfoUtils.getUserRealName(shareUtil));
        } else {
            usernameTv.setText(ShareInfoUtils.getUserPhone(shareUtil));
        }
        nameTv.setText(ShareInfoUtils.getUserName(shareUtil));
        int sex = ShareInfoUtils.getUserSex(shareUtil);
        // Sex values 0 and 1 pick the sex_male and sex_female strings. Any other value shows
        // sex_secret.
        if (sex == 0) {
            sexTv.setText(R.string.sex_male);
        } else if (sex == 1) {
            sexTv.setText(R.string.sex_female);
        } else {
            sexTv.setText(R.string.sex_secret);
        }
        phoneTv.setText(ShareInfoUtils.getUserPhone(shareUtil));
        ageTv.setText(String.valueOf(ShareInfoUtils.getUserAge(shareUtil)));
        codeTv.setText(ShareInfoUtils.getUserCardNo(shareUtil));
    }

    @Override
    @OnClick({R.id.left_layout_user_img, R.id.user_info_name_Rl, R.id.user_info_gender_Rl
            , R.id.user_info_phone_Rl, R.id.user_info_age_Rl, R.id.user_info_user_code_rl})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.left_layout_user_img:
                gotoCaremaActivity();
                break;
            case R.id.user_info_name_Rl:
                // UpdateNameActivity receives SettingType 0 in its bundle. The other rows start
                // their screens without extras.
                bundle.putInt("SettingType", 0);
                startNextActivity(bundle, UpdateNameActivity.class);
                break;
            case R.id.user_info_gender_Rl:
                startNextActivity(UpdateSexActivity.class);
                break;
            case R.id.user_info_phone_Rl:
                startNextActivity(UpdatePhoneActivity.class);
                break;
            case R.id.user_info_age_Rl:
                setBirthdayDialog();
                break;
            case R.id.user_info_user_code_rl:
                gotoCodeActivity();
                break;
        }
    }

    private void gotoCodeActivity() {
        String cardNo = ShareInfoUtils.getUserCardNo(shareUtil);
        // A stored card number blocks editing and only shows the update_id_tip toast. The code
        // screen opens only when no card number is stored.
        if (!cardNo.isEmpty()) {
            ToastorByShort(R.string.update_id_tip);
        } else {
            startNextActivity(UpdateUserCodeActivity.class);
        }
    }

    /**
     * 进入拍照界面
     */
    private void gotoCaremaActivity() {
        // From API 21 the camera screen opens with a scene-transition animation. Older versions
        // use the plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent(aty, CaremaActivity.class);
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(aty).toBundle());
        } else {
            startNextActivity(CaremaActivity.class);
        }
    }


    /**************
     * 弹出时间选择器
     **************/
    private void setBirthdayDialog() {
        // The picker starts from the static fields, but setPickerContent later moves it to the
        // stored birthday or to the latest allowed date.
        MyDatePickerDialog picker = new MyDatePickerDialog(aty, AlertDialog.THEME_HOLO_LIGHT, null, year, month, day);
        // The back key cannot dismiss the picker, yet a touch outside it can.
        picker.setCancelable(false);
        picker.setCanceledOnTouchOutside(true);

        picker.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.submit),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setSubmitClickListener(dialog, picker);
                    }
                });

        // Cancel has an empty handler, so the button only closes the dialog and nothing is sent.
        picker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 取消按钮的点击事件
                    }
                });

        setPickerContent(picker);
        picker.show();
    }

    private void setSubmitClickListener(DialogInterface dialog, MyDatePickerDialog picker) {
        // Reads the chosen date back into the static fields first, so both the string below and
        // the age in setJson use it.
        year = picker.getDatePicker().getYear();
        month = picker.getDatePicker().getMonth();
        day = picker.getDatePicker().getDayOfMonth();

        dialog.cancel();

        // Adds 1 to the zero-based month and does no zero padding, e.g. year 2016, month 11, day 6
        // gives "2016-12-6".
        birthdayStr = year + "-" + (month + 1) + "-" + day;

        showProDialog();
        setHttpParamsHead("http://appapi.example/api/Setting/UpdateUserInfo");

        UserInfoEntity entity = new UserInfoEntity();
        entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
        // Type "5" tells the update endpoint that content is the birthday string.
        entity.setType("5");
        entity.setContent(birthdayStr);

        setHttpParams(entity);

        // Flag 1 routes the reply to setJson through requestJsonOnSucceed.
        webHttpconnection.jsonPostValueRemoveCache("http://appapi.example/api/Setting/UpdateUserInfo", httpParams, 1);
    }


    private void setPickerContent(MyDatePickerDialog picker) {
        // The title uses the static date, not the date the picker is moved to below. With the
        // defaults it joins 2016, 12 and 6 with the year, month and day strings.
        picker.setTitle(year + getString(R.string.year) + (month + 1) + getString(R.string.month) + day + getString(R.string.day));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date minDate = null, maxDate = null, currentDate = null;
        try {
            minDate = sdf.parse("1950-01-01");
            maxDate = getMaxDate();
            // With no stored birthday the picker opens on the latest allowed date. Otherwise the
            // stored yyyy-MM-dd string is parsed.
            if (ShareInfoUtils.getUserBirthday(shareUtil).isEmpty()) {
                currentDate = maxDate;
            } else {
                currentDate = sdf.parse(ShareInfoUtils.getUserBirthday(shareUtil));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long minTime = minDate.getTime();
        long maxTime = maxDate.getTime();

        // Limits selection to the range from 1950-01-01 to one day before the instant held in
        // calendar.
        picker.getDatePicker().setMinDate(minTime);
        picker.getDatePicker().setMaxDate(maxTime);

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentDate);
        // Calendar returns a zero-based month, which is the form updateDate expects.
        picker.getDatePicker().updateDate(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH));
    }

    private Date getMaxDate() {
        // Copies the instant into a fresh Calendar, so subtracting a day leaves the shared
        // calendar field untouched.
        Date maxDate = calendar.getTime();
        Calendar cal = Calendar.getInstance();
        cal.setTime(maxDate);
        cal.add(Calendar.DATE, -1);
        maxDate = cal.getTime();

        return maxDate;
    }

    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        switch (msgFlag) {
            case 1:
                setJson(json);
                break;
        }
    }

    private void setJson(String json) {
        BaseResponse resp = (BaseResponse) getTByJsonString(json, BaseResponse.class);
        // Replies whose result code ResultCode.checkCode does not accept are ignored, so the
        // stored birthday and age stay as they were.
        if (ResultCode.checkCode(resp.getResultCode(), aty)) {
            if (resp.isMsg()) {
                ShareInfoUtils.saveUserBirthday(shareUtil, birthdayStr);

                // Age is the difference of years only, e.g. a picked year of 2000 with a current
                // year of 2016 gives 16 regardless of month and day.
                int currentYear = calendar.get(Calendar.YEAR);
                int age = currentYear - year;
                ageTv.setText(String.valueOf(age));
                ShareInfoUtils.saveUserAge(shareUtil, age);
            }
            // The server message is toasted whenever the result code passes, even when isMsg is
            // false.
            ToastorByShort(resp.getMessage());
        }
    }
}
