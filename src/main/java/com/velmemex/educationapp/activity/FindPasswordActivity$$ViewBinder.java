/*
 * Connects FindPasswordActivity's seven annotated fields to views in the given source and routes
 * clicks on the send and next buttons to its btnClick method. bind finds each view by id, casts it
 * into its field and, for the two buttons, also attaches a click listener. unbind clears the
 * fields again.
 */
package com.velmemex.educationapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmemex.educationapp.R;

public class FindPasswordActivity$$ViewBinder<T extends com.velmemex.educationapp.activity.FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView throw with the field description, so every one of these
   * views must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back_ll, "field 'backImbt'");
    target.backImbt = finder.castView(view, R.id.find_back_ll, "field 'backImbt'");
    view = finder.findRequiredView(source, R.id.act_find_pwd_phone_ed, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.act_find_pwd_phone_ed, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.act_find_pwd_num_ed, "field 'codeEdt'");
    target.codeEdt = finder.castView(view, R.id.act_find_pwd_num_ed, "field 'codeEdt'");
    view = finder.findRequiredView(source, R.id.act_find_pwd_send_btn, "field 'getBtn' and method 'btnClick'");
    target.getBtn = finder.castView(view, R.id.act_find_pwd_send_btn, "field 'getBtn'");
    // The debouncing listener drops rapid repeated clicks, then hands the clicked view to
    // btnClick, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_find_pwd_next_btn, "field 'nextBtn' and method 'btnClick'");
    target.nextBtn = finder.castView(view, R.id.act_find_pwd_next_btn, "field 'nextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find_phone_delect_btn, "field 'delectBtn'");
    target.delectBtn = finder.castView(view, R.id.find_phone_delect_btn, "field 'delectBtn'");
    view = finder.findRequiredView(source, R.id.find_kefu_phone, "field 'kefuTv'");
    target.kefuTv = finder.castView(view, R.id.find_kefu_phone, "field 'kefuTv'");
  }

  /**
   * Only the field references are cleared; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.backImbt = null;
    target.phoneEdt = null;
    target.codeEdt = null;
    target.getBtn = null;
    target.nextBtn = null;
    target.delectBtn = null;
    target.kefuTv = null;
  }
}
