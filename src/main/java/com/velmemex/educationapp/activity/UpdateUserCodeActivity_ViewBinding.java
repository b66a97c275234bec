/*
 * Looks up UpdateUserCodeActivity's title view and code edit text by resource id and assigns them
 * to the target. unbind clears both fields and drops the target, and it throws if called a second
 * time.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.TitleView;

public class UpdateUserCodeActivity_ViewBinding<T extends UpdateUserCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateUserCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.update_user_code_title_view, "field 'titleView'", TitleView.class);
    // A missing id or wrong view type fails here, at bind time, instead of leaving a null field
    // for the activity to trip over.
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.update_user_code_edt, "field 'codeEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.codeEdt = null;

    this.target = null;
  }
}
