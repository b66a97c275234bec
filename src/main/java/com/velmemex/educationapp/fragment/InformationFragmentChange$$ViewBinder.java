/*
 * Binds four views of the fragment's inflated layout to its fields by resource id, and clears
 * those fields again on unbind.
 */
package com.velmemex.educationapp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velmemex.educationapp.R;

public class InformationFragmentChange$$ViewBinder<T extends InformationFragmentChange> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required, with the string naming the target field for the error
    // message, then cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.information_pull, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.information_pull, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.info_lv, "field 'infoLv'");
    target.infoLv = finder.castView(view, R.id.info_lv, "field 'infoLv'");
    view = finder.findRequiredView(source, R.id.information_ll, "field 'infoLl'");
    target.infoLl = finder.castView(view, R.id.information_ll, "field 'infoLl'");
    view = finder.findRequiredView(source, R.id.information_no_internet_and_info_view, "field 'noInternetAndInfoView'");
    target.noInternetAndInfoView = finder.castView(view, R.id.information_no_internet_and_info_view, "field 'noInternetAndInfoView'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views after unbind.
    target.pullToRefreshLayout = null;
    target.infoLv = null;
    target.infoLl = null;
    target.noInternetAndInfoView = null;
  }
}
