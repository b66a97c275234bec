/*
 * Connects the six views of the subscription form to the activity's fields by id, and routes the
 * submit button's clicks through a debouncing listener to onClick. unbind undoes all of it.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.TitleView;

public class SubmitBKInfoActivity_ViewBinding<T extends SubmitBKInfoActivity> implements Unbinder {
  protected T target;

  private View submitBtnView;

  @UiThread
  public SubmitBKInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.subPhone = Utils.findRequiredViewAsType(source, R.id.submit_info_cellphone, "field 'subPhone'", EditText.class);
    target.subInterest = Utils.findRequiredViewAsType(source, R.id.submit_info_interest, "field 'subInterest'", EditText.class);
    // Looked up as a plain View so the same instance can be cast to the button field and given the
    // listener. It is kept in submitBtnView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.submint_activity_submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submint_activity_submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.subName = Utils.findRequiredViewAsType(source, R.id.submit_info_name, "field 'subName'", EditText.class);
    target.interestCount = Utils.findRequiredViewAsType(source, R.id.interest_count, "field 'interestCount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target reference is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.subPhone = null;
    target.subInterest = null;
    target.submitBtn = null;
    target.subName = null;
    target.interestCount = null;

    // The listener is removed from the stored view so it no longer points at the activity after
    // the fields are cleared.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    this.target = null;
  }
}
