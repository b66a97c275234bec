/*
 * Copies the fragment's list and placeholder views out of an inflated layout into its two bound
 * fields, failing through the finder if either id is absent. Unbind nulls both fields, so the
 * fragment no longer holds those views.
 */
package com.velmemex.educationapp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import zrc.widget.ZrcListView;

public class HasSelectedFragment$$ViewBinder<T extends HasSelectedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_select_layout_lv, "field 'listView'");
    target.listView = finder.castView(view, R.id.item_select_layout_lv, "field 'listView'");
    view = finder.findRequiredView(source, R.id.select_no_view, "field 'noInternetAndInfoView'");
    target.noInternetAndInfoView = finder.castView(view, R.id.select_no_view, "field 'noInternetAndInfoView'");
  }

  /**
   * After this runs, listView and noInternetAndInfoView read null until bind is called again.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.noInternetAndInfoView = null;
  }
}
