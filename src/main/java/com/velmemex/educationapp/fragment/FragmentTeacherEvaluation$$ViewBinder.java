/*
 * Connects FragmentTeacherEvaluation to its layout by looking up seven required views by id,
 * casting each to its field type and assigning it to the target. The button row also receives a
 * click listener that calls btnClick, and unbind later sets all seven fields to null.
 */
package com.velmemex.educationapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmemex.educationapp.R;

public class FragmentTeacherEvaluation$$ViewBinder<T extends FragmentTeacherEvaluation> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing, findRequiredView throws and uses the quoted description in the message.
    view = finder.findRequiredView(source, R.id.frag_course_eva_sl, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.frag_course_eva_sl, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.pullableScrollView, "field 'pullableScrollView'");
    target.pullableScrollView = finder.castView(view, R.id.pullableScrollView, "field 'pullableScrollView'");
    view = finder.findRequiredView(source, R.id.fragment_evalucation_ll, "field 'btnLl' and method 'btnClick'");
    target.btnLl = finder.castView(view, R.id.fragment_evalucation_ll, "field 'btnLl'");
    // Debouncing ignores a repeat click that lands before the first has been handled on the main
    // thread, so the evaluation screen opens once per double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.evalucation_lv, "field 'zrcListView'");
    target.zrcListView = finder.castView(view, R.id.evalucation_lv, "field 'zrcListView'");
    view = finder.findRequiredView(source, R.id.frag_course_evaluation_num, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.frag_course_evaluation_num, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.frag_course_evaluation_ratingbar, "field 'roomRatingBarSmall'");
    target.roomRatingBarSmall = finder.castView(view, R.id.frag_course_evaluation_ratingbar, "field 'roomRatingBarSmall'");
    view = finder.findRequiredView(source, R.id.fragment_evalucation_ratingbar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.fragment_evalucation_ratingbar, "field 'ratingBar'");
  }

  /**
   * After unbind the fragment must not touch these fields until it is bound again.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.pullableScrollView = null;
    target.btnLl = null;
    target.zrcListView = null;
    target.numTv = null;
    target.roomRatingBarSmall = null;
    target.ratingBar = null;
  }
}
