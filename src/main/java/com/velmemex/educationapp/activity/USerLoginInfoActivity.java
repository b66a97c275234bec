/*
 * Shows the user's profile (avatar, display name, real name, sex, phone, age and ID number) from
 * SysConfig and stored preferences, and refreshes it on every onResume so edits made on other
 * screens appear on return. btnClick sends each tapped row to its edit screen. Age is the one
 * field edited in place: a birthday dialog fills the static year, month and day, submitAge checks
 * that the date is not in the future, and then posts it with request flag 1. requestJsonOnSucceed
 * handles that flag by storing the age returned by the server and redrawing it.
 */
package com.velmemex.educationapp.activity;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;
import com.velmemex.educationapp.request.UserInfoRequest;
import com.velmemex.educationapp.response.AllTypeResponse;
import com.velmemex.educationapp.util.BirthdayDialog;
import com.velmemex.educationapp.util.SysConfig;

import java.util.Calendar;
import java.util.Date;

import org.kymjs.kjframe.widget.RoundImageView;

public class USerLoginInfoActivity extends BaseTPActivity {
    @Bind(R.id.user_info_top)
    TopTitleLy topTitleLy;
    @Bind(R.id.user_info_name_tv)
    TextView nameTV;//姓名
    @Bind(R.id.user_info_sex_tv)
    TextView sexTV;//性别
    @Bind(R.id.user_info_phone_tv)
    TextView phoneTV;//手机号
    @Bind(R.id.user_info_age_tv)
    TextView ageTV;//年龄
    @Bind(R.id.user_info_code_tv)
    TextView codeTV;//身份证
    @Bind(R.id.left_layout_user_img)
    RoundImageView userImg;
    @Bind(R.id.user_info_username_tv)
    TextView userNameTV;

    @Bind(R.id.name_Rl)
    RelativeLayout nameRl;
    @Bind(R.id.phone_Rl)
    RelativeLayout phoneRl;
    @Bind(R.id.gender_Rl)
    RelativeLayout genderRl;
    @Bind(R.id.age_Rl)
    RelativeLayout ageRl;
    @Bind(R.id.user_code_rl)
    RelativeLayout userCodeRl;

    /**
     * Static so that the birthday dialog's confirm path can dismiss it from submitAge after a
     * successful submit.
     */
    public static AlertDialog dialog;

    private Calendar calendar;
    /**
     * The chosen birthday. The fields are static so that the static setText can write them from
     * the date picker. month is 1 to 12, not zero-based like Calendar.
     */
    public static int year = 0;
    public static int month = 0;
    public static int day = 0;
    public final int CROP_IMG =0xd4;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.user_info);
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        topTitleLy.setTitle("个人主页");

    }

    @Override
    protected void onResume() {
        super.onResume();
        setAllText();
    }

    /**
     * The header shows the account, which is also shown as the phone number, until a real name
     * exists, and then shows the real name. The sex code is 0 for male and 1 for female, and any
     * other value shows as not disclosed.
     */
    private void setAllText() {
        refreshTouxiang();
        if (!SysConfig.HASREALNAME) {
            userNameTV.setText((String) sharedPreferencesUtil.getData("account", ""));
        }else{
            userNameTV.setText(SysConfig.REALNAME);
        }
        nameTV.setText(SysConfig.REALNAME);
        int sex = (Integer) sharedPreferencesUtil.getData("User_Sex", 0);
        if (sex == 0) {
            sexTV.setText("男");
        } else if (sex == 1){
            sexTV.setText("女");
        } else {
            sexTV.setText("保密");
        }
        phoneTV.setText((String) sharedPreferencesUtil.getData("account", ""));
        setAge();
        codeTV.setText(SysConfig.USERCODE);
    }

    private void setAge(){
        // Appending an empty string turns the stored Integer into text. The default of 0 shows "0"
        // when no age has been saved.
        ageTV.setText(sharedPreferencesUtil.getData("User_Age",0)+"");
    }

    @OnClick({R.id.left_layout_user_img, R.id.name_Rl, R.id.gender_Rl, R.id.age_Rl, R.id.phone_Rl, R.id.user_code_rl, R.id.user_info_username_tv})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.left_layout_user_img:
            case R.id.user_info_username_tv:

                startNextActivity(CameraActivity.class);

                break;
            case R.id.name_Rl:
                startNextActivity(UpdateNameActivity.class);
                break;
            case R.id.gender_Rl:
                startNextActivity(UpdateSexActivity.class);
                break;
            case R.id.phone_Rl:
                startNextActivity(UpdatePhoneActivity.class);
                break;
            case R.id.age_Rl:
                setBirthdayDialog();
                break;
            case R.id.user_code_rl:
                if (SysConfig.HASCARNO) {
                    ToastorByShort("您已提交过身份证号，不能进行修改");
                } else {
                    startNextActivity(UpdateUserCodeActivity.class);
                }
                break;
            default:
                break;
        }
    }

    private void refreshTouxiang() {
        DisplayImageOptions options = getOptions(R.drawable.img_user_default, R.drawable.img_user_default);
        ImageLoader.getInstance().displayImage(SysConfig.TOUXIANG_URL, userImg, options);
    }

    /**
     * Resets the birthday to today before the dialog opens, so confirming without touching the
     * picker submits today's date, which isAgeTrue accepts.
     */
    private void getYear() {
        Calendar myCalendar = Calendar.getInstance();
        year = myCalendar.get(Calendar.YEAR);
        month = myCalendar.get(Calendar.MONTH) + 1;
        day = myCalendar.get(Calendar.DAY_OF_MONTH);
    }

    private void setBirthdayDialog() {
        getYear();
        View dialogView = null;
        dialog = new AlertDialog.Builder(aty)
                .setView(BirthdayDialog.onCreateView(dialogView, aty, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress dialog opens before validation. On an invalid date
                        // toastInfo closes it, and on a valid one requestJsonOnSucceed closes it.
                        USerLoginInfoActivity.this.showProDialog();
                        submitAge();
                    }
                })).create();

        dialog.show();
    }


    private void submitAge() {
        // The birthday dialog is dismissed only after a valid date, so the user can pick again
        // after the error toast.
        if (isAgeTrue()) {
            // The date is sent as year/month/day without zero padding.
            String dateString1 = year + "/" + month + "/" + day;
            UserInfoRequest model = new UserInfoRequest();
            model.setUserId((Integer) sharedPreferencesUtil.getData("userId", 1));
            model.setBirthday(dateString1);
            setHttpParams(model);
            // Flag 1 makes the response reach case 1 of requestJsonOnSucceed.
            webHttpconnection.jsonPostValueRemoveCache("https://api.learning.example/api/setting/UpdateBirthday", httpParams, 1);
            dialog.dismiss();
        }
    }

    /**
     * Compares the chosen date with today field by field and rejects only dates in the future. For
     * example, if today is the 10th, the 11th of the same month and year fails, while the 10th or
     * any earlier month or year passes.
     */
    private boolean isAgeTrue() {
        boolean isTrue = false;
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        if (year > calendar.get(Calendar.YEAR)) {
            toastInfo();
        } else if (year == calendar.get(Calendar.YEAR)) {
            if (month > calendar.get(Calendar.MONTH) + 1) {

                toastInfo();
            } else if (month == calendar.get(Calendar.MONTH) + 1) {
                if (day > calendar.get(Calendar.DAY_OF_MONTH)) {
                    toastInfo();
                } else {
                    isTrue = true;
                }
            } else {
                isTrue = true;
            }
        } else {
            isTrue = true;
        }
        return isTrue;
    }

    private void toastInfo() {
        dissmissProDialog();
        ToastorByLong("出生日期无效");
    }

    /**
     * Copies the picker's date into the static fields, adding 1 to the zero-based month, and shows
     * it in the dialog's label. It reads BirthdayDialog's static picker, so it only works while
     * that dialog's view exists.
     */
    public static void setText() {
        year = BirthdayDialog.birthdayDp.getYear();
        month = BirthdayDialog.birthdayDp.getMonth() + 1;
        day = BirthdayDialog.birthdayDp.getDayOfMonth();
        String birthday = year + "年" + month + "月" + day + "日";
        BirthdayDialog.birthdayTv.setText(birthday);
    }




    @Override
    public void requestJsonOnSucceed(String json, int msgFlag) {
        super.requestJsonOnSucceed(json, msgFlag);
        Log.i("updateSex", "json:" + json);
        switch (msgFlag) {
            case 1:
                AllTypeResponse<Integer> response = getByJsonString(json, new TypeReference<AllTypeResponse<Integer>>() {
                });
                // The server's message is shown whether or not the update succeeded.
                ToastorByShort(response.getMessage());
                if (response.isMsg()) {
                    // On success the server returns the new age, which is kept in SysConfig and in
                    // preferences. setAge then reads it back from preferences to refresh the
                    // label.
                    SysConfig.USERAGE = response.getInfo();
                    sharedPreferencesUtil.saveData("User_Age", response.getInfo());
                    setAge();
                }
                dissmissProDialog();
                break;
        }
    }
}
