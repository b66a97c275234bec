/*
 * Binds the result screen's views from a root view onto a QuestionResultActivity and later
 * releases them. The constructor looks up each required view by id and stores it in the target's
 * fields. It wires both the all and mistake buttons to the same target.btnClick handler, so that
 * handler must tell the buttons apart by the clicked view. unbind reverses all of this and may run
 * only once per binding.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.TitleView;

public class QuestionResultActivity_ViewBinding<T extends QuestionResultActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the all button itself, so unbind can still remove its click listener after target.allBtn
   * has been set to null.
   */
  private View view2131231573;

  private View view2131231577;

  @UiThread
  public QuestionResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the id is absent from source, so the
    // layout must contain every id bound here.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.question_result_titleview, "field 'titleView'", TitleView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.question_result_scrollview, "field 'scrollView'", MainObservableScrollView.class);
    target.resultImg = Utils.findRequiredViewAsType(source, R.id.question_result_img, "field 'resultImg'", ImageView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.question_result_result_tv, "field 'resultTv'", TextView.class);
    target.rightCountTv = Utils.findRequiredViewAsType(source, R.id.question_result_true_count_tv, "field 'rightCountTv'", TextView.class);
    target.allCountTv = Utils.findRequiredViewAsType(source, R.id.question_result_all_count_tv, "field 'allCountTv'", TextView.class);
    target.measureRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_result_mrlv, "field 'measureRecyclerView'", MeasureRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.question_result_all_btn, "field 'allBtn' and method 'btnClick'");
    target.allBtn = Utils.castView(view, R.id.question_result_all_btn, "field 'allBtn'", Button.class);
    view2131231573 = view;
    // doClick passes the clicked view straight on to btnClick, which is why one handler can serve
    // both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_result_mistake_btn, "field 'mistakeBtn' and method 'btnClick'");
    target.mistakeBtn = Utils.castView(view, R.id.question_result_mistake_btn, "field 'mistakeBtn'", Button.class);
    view2131231577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.scoreTitleTv = Utils.findRequiredViewAsType(source, R.id.question_result_title_tv, "field 'scoreTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.scrollView = null;
    target.resultImg = null;
    target.resultTv = null;
    target.rightCountTv = null;
    target.allCountTv = null;
    target.measureRecyclerView = null;
    target.allBtn = null;
    target.mistakeBtn = null;
    target.scoreTitleTv = null;

    // Listeners are removed through the saved views, not through the target's fields, which were
    // already set to null above.
    view2131231573.setOnClickListener(null);
    view2131231573 = null;
    view2131231577.setOnClickListener(null);
    view2131231577 = null;

    this.target = null;
  }
}
