/*
 * Binds InfoDetailActivity's four annotated view fields to views found in the given source by
 * resource id, and sends clicks on the submit button to the activity's btnClick through a
 * debouncing listener. bind must run before the activity uses those fields, and unbind clears them
 * again so the activity no longer holds the views.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;

public class InfoDetailActivity$$ViewBinder<T extends InfoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the inflated
    // layout must contain every view listed here.
    view = finder.findRequiredView(source, R.id.activity_info_detail_toptitlely, "field 'topTitleLy'");
    target.topTitleLy = finder.castView(view, R.id.activity_info_detail_toptitlely, "field 'topTitleLy'");
    view = finder.findRequiredView(source, R.id.activity_info_detail_info_title_tv, "field 'infoTitleTv'");
    target.infoTitleTv = finder.castView(view, R.id.activity_info_detail_info_title_tv, "field 'infoTitleTv'");
    view = finder.findRequiredView(source, R.id.activity_info_detail_content_tv, "field 'infoContentTv'");
    target.infoContentTv = finder.castView(view, R.id.activity_info_detail_content_tv, "field 'infoContentTv'");
    view = finder.findRequiredView(source, R.id.activity_info_detail_submit_btn, "field 'submitBtn' and method 'btnClick'");
    target.submitBtn = finder.castView(view, R.id.activity_info_detail_submit_btn, "field 'submitBtn'");
    // The listener is attached to the same view that was cast into submitBtn, so btnClick receives
    // that button and its switch on the id matches the submit case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.topTitleLy = null;
    target.infoTitleTv = null;
    target.infoContentTv = null;
    target.submitBtn = null;
  }
}
