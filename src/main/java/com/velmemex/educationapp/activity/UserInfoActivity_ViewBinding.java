/*
 * Connects UserInfoActivity's fields to their views by resource id and sends clicks on the avatar
 * and the five rows to target.onClick, which switches on the view id. Text and icon views are only
 * assigned. Each clickable view is also kept in its own field so unbind can detach its listener.
 * The constructor must run on the UI thread once the layout exists. unbind clears everything once
 * and throws on a second call.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

import org.kymjs.kjframe.widget.RoundImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the avatar view so unbind can clear its listener. The next five fields do the same for
   * the name, gender, phone, age and code rows.
   */
  private View view2131231451;

  private View view2131231732;

  private View view2131231731;

  private View view2131231734;

  private View view2131231728;

  private View view2131231737;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar is both a bound field and a click source, so it is found once as a View and then
    // cast to RoundImageView. A missing view or wrong type fails at bind time.
    view = Utils.findRequiredView(source, R.id.left_layout_user_img, "field 'userImg' and method 'onClick'");
    target.userImg = Utils.castView(view, R.id.left_layout_user_img, "field 'userImg'", RoundImageView.class);
    view2131231451 = view;
    // Debouncing drops a repeat click that arrives too soon, so a double tap cannot open two
    // screens or two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.user_info_username_tv, "field 'usernameTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.user_info_name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_name_Rl, "field 'userInfoNameRl' and method 'onClick'");
    target.userInfoNameRl = Utils.castView(view, R.id.user_info_name_Rl, "field 'userInfoNameRl'", RelativeLayout.class);
    view2131231732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.user_info_sex_tv, "field 'sexTv'", TextView.class);
    // Icon views are only assigned. They get no listener and need no saved handle.
    target.nameGender = Utils.findRequiredViewAsType(source, R.id.name_gender, "field 'nameGender'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_info_gender_Rl, "field 'userInfoGenderRl' and method 'onClick'");
    target.userInfoGenderRl = Utils.castView(view, R.id.user_info_gender_Rl, "field 'userInfoGenderRl'", RelativeLayout.class);
    view2131231731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.user_info_phone_tv, "field 'phoneTv'", TextView.class);
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_info_phone_Rl, "field 'userInfoPhoneRl' and method 'onClick'");
    target.userInfoPhoneRl = Utils.castView(view, R.id.user_info_phone_Rl, "field 'userInfoPhoneRl'", RelativeLayout.class);
    view2131231734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.user_info_age_tv, "field 'ageTv'", TextView.class);
    target.nameAge = Utils.findRequiredViewAsType(source, R.id.name_age, "field 'nameAge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_info_age_Rl, "field 'userInfoAgeRl' and method 'onClick'");
    target.userInfoAgeRl = Utils.castView(view, R.id.user_info_age_Rl, "field 'userInfoAgeRl'", RelativeLayout.class);
    view2131231728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code text view has no listener; taps reach onClick through the row layout bound next.
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.user_info_code_tv, "field 'codeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_user_code_rl, "field 'userInfoUserCodeRl' and method 'onClick'");
    target.userInfoUserCodeRl = Utils.castView(view, R.id.user_info_user_code_rl, "field 'userInfoUserCodeRl'", RelativeLayout.class);
    view2131231737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws before any of the listener fields below,
    // already nulled, could be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is cleared, so the activity keeps no reference to views from a layout that
    // has gone.
    target.userImg = null;
    target.usernameTv = null;
    target.nameTv = null;
    target.userInfoNameRl = null;
    target.sexTv = null;
    target.nameGender = null;
    target.userInfoGenderRl = null;
    target.phoneTv = null;
    target.namePhone = null;
    target.userInfoPhoneRl = null;
    target.ageTv = null;
    target.nameAge = null;
    target.userInfoAgeRl = null;
    target.codeTv = null;
    target.userInfoUserCodeRl = null;

    // Each saved view loses its listener before its field is dropped, so the views no longer call
    // back into the activity.
    view2131231451.setOnClickListener(null);
    view2131231451 = null;
    view2131231732.setOnClickListener(null);
    view2131231732 = null;
    view2131231731.setOnClickListener(null);
    view2131231731 = null;
    view2131231734.setOnClickListener(null);
    view2131231734 = null;
    view2131231728.setOnClickListener(null);
    view2131231728 = null;
    view2131231737.setOnClickListener(null);
    view2131231737 = null;

    // Dropping the target last is what makes the null check above reject any later unbind.
    this.target = null;
  }
}
