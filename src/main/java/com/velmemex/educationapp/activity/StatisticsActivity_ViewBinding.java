/*
 * Connects three views of the statistics screen to its fields by id. The submit button is wired to
 * btnClick through a debouncing click listener. unbind detaches that listener and nulls every
 * bound field and the target.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;

public class StatisticsActivity_ViewBinding<T extends StatisticsActivity> implements Unbinder {
  protected T target;

  private View submitBtnView;

  @UiThread
  public StatisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.activity_answer_sheet_textname_tv, "field 'nameTv'", TextView.class);
    target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_answer_sheet_srl, "field 'mySwipeRefreshLayout'", MySwipeRefreshLayout.class);
    // The button is looked up once as a plain View so it can serve as both the field and the click
    // source. It is kept in submitBtnView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.activity_answer_sheet_submit_btn, "field 'submitBtn' and method 'btnClick'");
    target.submitBtn = Utils.castView(view, R.id.activity_answer_sheet_submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.mySwipeRefreshLayout = null;
    target.submitBtn = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    this.target = null;
  }
}
