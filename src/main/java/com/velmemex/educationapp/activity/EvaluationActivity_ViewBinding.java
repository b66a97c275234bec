/*
 * Connects an EvaluationActivity's view fields to views found by id in a source view. Taps on its
 * submit button and its close image are routed to the activity's btnClick. The constructor
 * resolves each required view, failing if it is missing or of the wrong type, and keeps the two
 * clickable views. unbind uses those kept views to detach their listeners, nulls the activity's
 * fields and drops the target, so it may run only once.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

public class EvaluationActivity_ViewBinding<T extends EvaluationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the submit view's click listener.
   */
  private View view2131231080;

  private View view2131230830;

  @UiThread
  public EvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.roomRatingBar = Utils.findRequiredViewAsType(source, R.id.evaluation_course_dialog_roomRatingBar, "field 'roomRatingBar'", RatingBar.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.evaluation_course_dialog_edit, "field 'contentEt'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.evaluation_speed_tv, "field 'numTv'", TextView.class);
    // Fetched as a plain View so the same object can be cast into submitTv and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.evaluation_course_dialog_submit, "field 'submitTv' and method 'btnClick'");
    target.submitTv = Utils.castView(view, R.id.evaluation_course_dialog_submit, "field 'submitTv'", TextView.class);
    view2131231080 = view;
    // The debouncing listener collapses rapid repeated taps, so btnClick is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_evaluation_close_img, "field 'closeImg' and method 'btnClick'");
    target.closeImg = Utils.castView(view, R.id.activity_evaluation_close_img, "field 'closeImg'", ImageView.class);
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the exception makes a second call fail loudly
    // instead of failing on the cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roomRatingBar = null;
    target.contentEt = null;
    target.numTv = null;
    target.submitTv = null;
    target.closeImg = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;

    this.target = null;
  }
}
