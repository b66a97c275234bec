/*
 * Binds the password screen's three input fields and its submit label into the activity, and
 * forwards debounced clicks on the submit label to onClick. unbind may run only once; it clears
 * those fields, removes the click listener and drops the target, and a second call throws.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Held here so that unbind can remove the listener after it has set the activity's submitTv
   * field to null.
   */
  private View submitTvView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.originPwdEdt = Utils.findRequiredViewAsType(source, R.id.change_password_origin_password_edt, "field 'originPwdEdt'", EditText.class);
    target.newPwdEdt = Utils.findRequiredViewAsType(source, R.id.change_password_new_password_edt, "field 'newPwdEdt'", EditText.class);
    target.submitPwdEdt = Utils.findRequiredViewAsType(source, R.id.change_password_submit_password_edt, "field 'submitPwdEdt'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener; if the id is missing, the thrown
    // error carries this description.
    view = Utils.findRequiredView(source, R.id.change_password_submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.change_password_submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.originPwdEdt = null;
    target.newPwdEdt = null;
    target.submitPwdEdt = null;
    target.submitTv = null;

    submitTvView.setOnClickListener(null);
    submitTvView = null;

    this.target = null;
  }
}
