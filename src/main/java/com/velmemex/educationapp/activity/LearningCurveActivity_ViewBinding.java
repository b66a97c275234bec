/*
 * Finds each view the learning-curve screen uses inside the given root view and stores it in the
 * activity's fields. The lookup fails with an exception if an id is missing or the view has the
 * wrong type. The time, answer-count and accuracy radio buttons each get a debouncing click
 * listener that forwards to the activity's single onClick. unbind reverses all of this: it nulls
 * the fields, detaches the three listeners and clears target. It may run only once per constructor
 * call.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.db.chart.view.LineChartView;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

import org.kymjs.kjframe.widget.RoundImageView;

/**
 * T may be LearningCurveActivity or a subclass, so one binder serves both; the activity fields are
 * written directly, so they must be visible from this package.
 */
public class LearningCurveActivity_ViewBinding<T extends LearningCurveActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value is how unbind detects a
   * second call.
   */
  protected T target;

  /**
   * Kept apart from target.radioBtnTime so unbind can still reach the view to remove its listener
   * after the target's fields are nulled.
   */
  private View radioBtnTimeView;

  private View radioBtnAnswerCountView;

  private View radioBtnAccuracyView;

  @UiThread
  public LearningCurveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the error raised when the id is absent or the view is
    // not a MainObservableScrollView.
    target.mainObservableScrollView = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve, "field 'mainObservableScrollView'", MainObservableScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_title, "field 'title'", TitleView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_avatar_img, "field 'avatarImg'", RoundImageView.class);
    target.UsernameTv = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_username_tv, "field 'UsernameTv'", TextView.class);
    target.exerciseTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_exercise_minute_tv, "field 'exerciseTimeTv'", TextView.class);
    target.answerCountTv = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_answer_count_tv, "field 'answerCountTv'", TextView.class);
    target.accuracyTv = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_accuracy_tv, "field 'accuracyTv'", TextView.class);
    target.activityLearningCurveHead = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_head, "field 'activityLearningCurveHead'", LinearLayout.class);
    // Looked up as a plain View first so the same reference can be cast into the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.activity_learning_curve_btn_time, "field 'radioBtnTime' and method 'onClick'");
    target.radioBtnTime = Utils.castView(view, R.id.activity_learning_curve_btn_time, "field 'radioBtnTime'", RadioButton.class);
    radioBtnTimeView = view;
    // The debouncing wrapper drops clicks that arrive before the previous click is finished, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three radio buttons call the same onClick, which has to tell them apart by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_learning_curve_btn_answer_count, "field 'radioBtnAnswerCount' and method 'onClick'");
    target.radioBtnAnswerCount = Utils.castView(view, R.id.activity_learning_curve_btn_answer_count, "field 'radioBtnAnswerCount'", RadioButton.class);
    radioBtnAnswerCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_learning_curve_btn_accuracy, "field 'radioBtnAccuracy' and method 'onClick'");
    target.radioBtnAccuracy = Utils.castView(view, R.id.activity_learning_curve_btn_accuracy, "field 'radioBtnAccuracy'", RadioButton.class);
    radioBtnAccuracyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.curveDateTv = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_date_tv, "field 'curveDateTv'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_line_chart, "field 'chart'", LineChartView.class);
    target.historyExpList = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_expandable_list_view, "field 'historyExpList'", MeasureRecyclerView.class);
    target.headBackground = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_head_background, "field 'headBackground'", ImageView.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.activity_learning_curve_no_info_nv, "field 'noInfoView'", NoInfoView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one on a binder whose target is already cleared, throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references keeps the views from being reached through the activity after
    // unbinding.
    target.mainObservableScrollView = null;
    target.title = null;
    target.avatarImg = null;
    target.UsernameTv = null;
    target.exerciseTimeTv = null;
    target.answerCountTv = null;
    target.accuracyTv = null;
    target.activityLearningCurveHead = null;
    target.radioBtnTime = null;
    target.radioBtnAnswerCount = null;
    target.radioBtnAccuracy = null;
    target.curveDateTv = null;
    target.chart = null;
    target.historyExpList = null;
    target.headBackground = null;
    target.noInfoView = null;

    // The anonymous listeners capture target, so they are removed from the views too; otherwise a
    // view that outlives the activity would keep it reachable.
    radioBtnTimeView.setOnClickListener(null);
    radioBtnTimeView = null;
    radioBtnAnswerCountView.setOnClickListener(null);
    radioBtnAnswerCountView = null;
    radioBtnAccuracyView.setOnClickListener(null);
    radioBtnAccuracyView = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
