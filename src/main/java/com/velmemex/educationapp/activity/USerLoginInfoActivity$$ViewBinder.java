/*
 * Connects the profile screen's layout views to the activity's fields and routes clicks to its
 * handler. bind looks up each view by resource ID in the given source, casts it, and stores it in
 * the matching field of the target. Seven of the views (the avatar, the username label and five
 * rows) also get a listener that forwards to btnClick, so that one method handles all profile
 * clicks. unbind clears every field that bind set.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;

import org.kymjs.kjframe.widget.RoundImageView;

public class USerLoginInfoActivity$$ViewBinder<T extends USerLoginInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the ID is absent from the layout,
    // so any layout change must keep every one of these IDs.
    view = finder.findRequiredView(source, R.id.user_info_top, "field 'topTitleLy'");
    target.topTitleLy = finder.castView(view, R.id.user_info_top, "field 'topTitleLy'");
    view = finder.findRequiredView(source, R.id.user_info_name_tv, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.user_info_name_tv, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.user_info_sex_tv, "field 'sexTV'");
    target.sexTV = finder.castView(view, R.id.user_info_sex_tv, "field 'sexTV'");
    view = finder.findRequiredView(source, R.id.user_info_phone_tv, "field 'phoneTV'");
    target.phoneTV = finder.castView(view, R.id.user_info_phone_tv, "field 'phoneTV'");
    view = finder.findRequiredView(source, R.id.user_info_age_tv, "field 'ageTV'");
    target.ageTV = finder.castView(view, R.id.user_info_age_tv, "field 'ageTV'");
    view = finder.findRequiredView(source, R.id.user_info_code_tv, "field 'codeTV'");
    target.codeTV = finder.castView(view, R.id.user_info_code_tv, "field 'codeTV'");
    // The description names both the field and btnClick, so an error on a missing view reports
    // both uses of the view.
    view = finder.findRequiredView(source, R.id.left_layout_user_img, "field 'userImg' and method 'btnClick'");
    target.userImg = finder.castView(view, R.id.left_layout_user_img, "field 'userImg'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap opens
    // the next screen only once; btnClick then chooses what to do from the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.user_info_username_tv, "field 'userNameTV' and method 'btnClick'");
    target.userNameTV = finder.castView(view, R.id.user_info_username_tv, "field 'userNameTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.name_Rl, "field 'nameRl' and method 'btnClick'");
    target.nameRl = finder.castView(view, R.id.name_Rl, "field 'nameRl'");
    // The name, phone, gender, age and code rows below follow the same find, cast and listen
    // pattern as the avatar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_Rl, "field 'phoneRl' and method 'btnClick'");
    target.phoneRl = finder.castView(view, R.id.phone_Rl, "field 'phoneRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.gender_Rl, "field 'genderRl' and method 'btnClick'");
    target.genderRl = finder.castView(view, R.id.gender_Rl, "field 'genderRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.age_Rl, "field 'ageRl' and method 'btnClick'");
    target.ageRl = finder.castView(view, R.id.age_Rl, "field 'ageRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.user_code_rl, "field 'userCodeRl' and method 'btnClick'");
    target.userCodeRl = finder.castView(view, R.id.user_code_rl, "field 'userCodeRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
  }

  /**
   * Only the fields are set to null here, so the target no longer references the views; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.topTitleLy = null;
    target.nameTV = null;
    target.sexTV = null;
    target.phoneTV = null;
    target.ageTV = null;
    target.codeTV = null;
    target.userImg = null;
    target.userNameTV = null;
    target.nameRl = null;
    target.phoneRl = null;
    target.genderRl = null;
    target.ageRl = null;
    target.userCodeRl = null;
  }
}
