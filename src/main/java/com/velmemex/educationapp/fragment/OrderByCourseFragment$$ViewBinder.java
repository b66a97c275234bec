/*
 * Generated ButterKnife binder that fills six view fields of OrderByCourseFragment from the
 * inflated layout and clears them again. bind looks up each id with findRequiredView, which throws
 * if the view is absent, so a layout without one of these ids fails at bind time rather than
 * later. unbind nulls the same six fields.
 */
package com.velmemex.educationapp.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;

public class OrderByCourseFragment$$ViewBinder<T extends OrderByCourseFragment> implements ViewBinder<T> {
  /**
   * Each field takes two steps: find the view by id in source, then cast it to the field's
   * declared type; the quoted field name only appears in the error message when lookup or cast
   * fails.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_course, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_course, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rl_class, "field 'rl_class'");
    target.rl_class = finder.castView(view, R.id.rl_class, "field 'rl_class'");
    view = finder.findRequiredView(source, R.id.rl_base, "field 'rl_base'");
    target.rl_base = finder.castView(view, R.id.rl_base, "field 'rl_base'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'classTv'");
    target.classTv = finder.castView(view, R.id.tv_show, "field 'classTv'");
    view = finder.findRequiredView(source, R.id.tv_show1, "field 'courseTv'");
    target.courseTv = finder.castView(view, R.id.tv_show1, "field 'courseTv'");
    view = finder.findRequiredView(source, R.id.live_by_course_no_view, "field 'noInternetAndInfoView'");
    target.noInternetAndInfoView = finder.castView(view, R.id.live_by_course_no_view, "field 'noInternetAndInfoView'");
  }

  /**
   * Nulls every bound field so the target stops referencing views of a layout that is being torn
   * down.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.rl_class = null;
    target.rl_base = null;
    target.classTv = null;
    target.courseTv = null;
    target.noInternetAndInfoView = null;
  }
}
