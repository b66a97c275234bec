/*
 * Binds and releases the two SelectFragment views, looking each up by id in the source and casting
 * it to the field's type; unbind nulls the same fields so the fragment stops holding them.
 */
package com.velmemex.educationapp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import zrc.widget.ZrcListView;

public class SelectFragment$$ViewBinder<T extends com.velmemex.educationapp.fragment.SelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field name, when the id is absent, so both ids must
    // exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.item_select_layout_lv, "field 'listView'");
    target.listView = (ZrcListView) finder.castView(view, R.id.item_select_layout_lv, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.select_no_view, "field 'noInternetAndInfoView'");
    target.noInternetAndInfoView = (NoInternetAndInfoView) finder.castView(view, R.id.select_no_view, "field 'noInternetAndInfoView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.noInternetAndInfoView = null;
  }
}
