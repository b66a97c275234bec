/*
 * Connects MyFragmentMyCourse's list and placeholder fields to the views with ids my_course_lv and
 * my_course_no in the inflated layout, casting each view to its field's type; unbind clears both
 * fields so the fragment drops its view references.
 */
package com.velmemex.educationapp.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;

public class MyFragmentMyCourse$$ViewBinder<T extends MyFragmentMyCourse> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_course_lv, "field 'courseLv'");
    target.courseLv = finder.<ExpandableListView>castView(view, R.id.my_course_lv, "field 'courseLv'");
    view = finder.findRequiredView(source, R.id.my_course_no, "field 'noInternetAndInfoView'");
    target.noInternetAndInfoView = finder.<NoInternetAndInfoView>castView(view, R.id.my_course_no, "field 'noInternetAndInfoView'");
  }

  @Override public void unbind(T target) {
    target.courseLv = null;
    target.noInternetAndInfoView = null;
  }
}
