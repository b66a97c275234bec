/*
 * Binds the four views of the activity's empty-question panel to its annotated fields, and clears
 * those fields again on unbind.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velmemex.educationapp.R;

public class MockExamActivity$$ViewBinder<T extends com.velmemex.educationapp.activity.MockExamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a layout without one of these ids fails here at bind time. The
    // quoted field name only labels that error, and castView converts the found View to the
    // field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.mock_imclude_ll, "field 'noContentll'");
    target.noContentll = finder.castView(view, R.id.mock_imclude_ll, "field 'noContentll'");
    view = finder.findRequiredView(source, R.id.no_layout_tv1, "field 'deTv'");
    target.deTv = finder.castView(view, R.id.no_layout_tv1, "field 'deTv'");
    view = finder.findRequiredView(source, R.id.no_layout_select_btn, "field 'selectBtn'");
    target.selectBtn = finder.castView(view, R.id.no_layout_select_btn, "field 'selectBtn'");
    view = finder.findRequiredView(source, R.id.no_layout_tv, "field 'showTv'");
    target.showTv = finder.castView(view, R.id.no_layout_tv, "field 'showTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same four fields so the activity stops holding those views once unbound.
    target.noContentll = null;
    target.deTv = null;
    target.selectBtn = null;
    target.showTv = null;
  }
}
