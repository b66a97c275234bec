package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;

/**
 * Binds the four fields of UpdatePasswordActivity. No click handlers are bound, since the title
 * bar listener is set in initWidget.
 */
public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in activity_update_password_layout, or binding throws.
    view = finder.findRequiredView(source, R.id.update_password_top, "field 'topTitleLy'");
    target.topTitleLy = finder.castView(view, R.id.update_password_top, "field 'topTitleLy'");
    view = finder.findRequiredView(source, R.id.activity_update_password_layout_old_password_ed, "field 'oldPwdEd'");
    target.oldPwdEd = finder.castView(view, R.id.activity_update_password_layout_old_password_ed, "field 'oldPwdEd'");
    view = finder.findRequiredView(source, R.id.activity_update_password_layout_new_password_ed, "field 'newPwdEd'");
    target.newPwdEd = finder.castView(view, R.id.activity_update_password_layout_new_password_ed, "field 'newPwdEd'");
    view = finder.findRequiredView(source, R.id.activity_update_password_layout_new_second_password_ed, "field 'newSecondPwdEd'");
    target.newSecondPwdEd = finder.castView(view, R.id.activity_update_password_layout_new_second_password_ed, "field 'newSecondPwdEd'");
  }

  @Override public void unbind(T target) {
    target.topTitleLy = null;
    target.oldPwdEd = null;
    target.newPwdEd = null;
    target.newSecondPwdEd = null;
  }
}
