/*
 * Wires UpdatePhoneActivity's views. The constructor looks up the title view, the two text fields
 * and the send button by ID in source, stores them in the activity's fields, and routes
 * send-button clicks to target.onClick through a debouncing listener. unbind reverses this by
 * nulling the fields and removing the listener.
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
import com.velmemex.educationapp.view.EditTextWithDelete;
import com.velmemex.educationapp.view.TitleView;

public class UpdatePhoneActivity_ViewBinding<T extends UpdatePhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the send button's click listener after the activity fields are
   * cleared.
   */
  private View view2131231722;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.update_phone_title_view, "field 'titleView'", TitleView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.update_phone_edt, "field 'phoneEdt'", EditTextWithDelete.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.update_phone_code_edt, "field 'codeEdt'", EditText.class);
    // Looked up as a plain View first so the same reference can be cast into sendBtn and also kept
    // for removing the listener later.
    view = Utils.findRequiredView(source, R.id.update_phone_send_btn, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = Utils.castView(view, R.id.update_phone_send_btn, "field 'sendBtn'", TextView.class);
    view2131231722 = view;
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
    // target is cleared before the fields, so a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.phoneEdt = null;
    target.codeEdt = null;
    target.sendBtn = null;

    view2131231722.setOnClickListener(null);
    view2131231722 = null;
  }
}
