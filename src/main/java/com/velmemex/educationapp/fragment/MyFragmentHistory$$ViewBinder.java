/*
 * Connects MyFragmentHistory's four annotated view fields to views in an inflated layout: bind
 * looks each id up in the source through the finder, casts the view to the field's type and
 * assigns it, and unbind sets the same fields back to null. bind must run before the fragment
 * touches any of these fields, and the quoted field names only describe a view that is missing or
 * has the wrong type.
 */
package com.velmemex.educationapp.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import com.velmemex.educationapp.View.PullToRefreshLayout;
import com.velmemex.educationapp.View.PullableExpandableListView;

public class MyFragmentHistory$$ViewBinder<T extends MyFragmentHistory> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_expandablelistview, "field 'courseLv'");
    target.courseLv = finder.<PullableExpandableListView>castView(view, R.id.main_expandablelistview, "field 'courseLv'");
    view = finder.findRequiredView(source, R.id.my_refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.<PullToRefreshLayout>castView(view, R.id.my_refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.my_history_info_ll, "field 'infoLl'");
    target.infoLl = finder.<LinearLayout>castView(view, R.id.my_history_info_ll, "field 'infoLl'");
    view = finder.findRequiredView(source, R.id.my_history_no_view, "field 'noInternetAndInfoView'");
    target.noInternetAndInfoView = finder.<NoInternetAndInfoView>castView(view, R.id.my_history_no_view, "field 'noInternetAndInfoView'");
  }

  /**
   * Clears every bound reference so the fragment stops holding the views once they are released.
   */
  @Override public void unbind(T target) {
    target.courseLv = null;
    target.pullToRefreshLayout = null;
    target.infoLl = null;
    target.noInternetAndInfoView = null;
  }
}
