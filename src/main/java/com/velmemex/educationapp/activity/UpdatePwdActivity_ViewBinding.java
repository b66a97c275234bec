/*
 * Wires UpdatePwdActivity's views. The constructor finds the title view, both password fields and
 * the submit button by ID in source, assigns them to the activity, and sends submit clicks to
 * target.onClick through a debouncing listener. unbind nulls those fields and removes the
 * listener, and it may run only once.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.TitleView;

public class UpdatePwdActivity_ViewBinding<T extends UpdatePwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the submit button's listener.
   */
  private View view2131230988;

  @UiThread
  public UpdatePwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.update_pwd_titleview, "field 'titleView'", TitleView.class);
    target.afterEdt = Utils.findRequiredViewAsType(source, R.id.activity_update_after_edt, "field 'afterEdt'", EditText.class);
    target.confirmEdt = Utils.findRequiredViewAsType(source, R.id.activity_update_confirm_edt, "field 'confirmEdt'", EditText.class);
    // Fetched as a plain View first so it can be both cast into submitBtn and stored for later
    // listener removal.
    view = Utils.findRequiredView(source, R.id.activity_update_submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.activity_update_submit_btn, "field 'submitBtn'", Button.class);
    view2131230988 = view;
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
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.afterEdt = null;
    target.confirmEdt = null;
    target.submitBtn = null;

    view2131230988.setOnClickListener(null);
    view2131230988 = null;
  }
}
