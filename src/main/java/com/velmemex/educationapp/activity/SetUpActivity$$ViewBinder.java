/*
 * Connects SetUpActivity's annotated fields to views found in the layout source, and routes clicks
 * on nine of them to the activity's btnClick. bind looks up each id through the Finder, casts the
 * view to the field's type and stores it on the target. Clickable views also get a
 * DebouncingOnClickListener that forwards the clicked view. unbind clears the same fifteen fields
 * that bind filled, so the target no longer holds those views.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;
import com.zcw.togglebutton.ToggleButton;

public class SetUpActivity$$ViewBinder<T extends SetUpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id makes the Finder fail with the quoted description
   * naming the field and method. The layout must therefore contain all fifteen ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each listener attaches to the view just found, so each
    // findRequiredView, castView and setOnClickListener group must stay together and in this
    // order.
    View view;
    view = finder.findRequiredView(source, R.id.top, "field 'topTitleLv'");
    target.topTitleLv = finder.castView(view, R.id.top, "field 'topTitleLv'");
    view = finder.findRequiredView(source, R.id.rl1, "field 'bofangRl' and method 'btnClick'");
    target.bofangRl = finder.castView(view, R.id.rl1, "field 'bofangRl'");
    // The debouncing listener drops a click that arrives right after an earlier one, so rapid taps
    // open one screen or dialog rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // One handler serves every clickable row, and btnClick tells them apart by the clicked
        // view's id.
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl2, "field 'dianboRl' and method 'btnClick'");
    target.dianboRl = finder.castView(view, R.id.rl2, "field 'dianboRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl3, "field 'aboutRl' and method 'btnClick'");
    target.aboutRl = finder.castView(view, R.id.rl3, "field 'aboutRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl4, "field 'feedBackRl' and method 'btnClick'");
    target.feedBackRl = finder.castView(view, R.id.rl4, "field 'feedBackRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl5, "field 'fenxiangRl' and method 'btnClick'");
    target.fenxiangRl = finder.castView(view, R.id.rl5, "field 'fenxiangRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl6, "field 'updateRl' and method 'btnClick'");
    target.updateRl = finder.castView(view, R.id.rl6, "field 'updateRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl7, "field 'updatePwdRl' and method 'btnClick'");
    target.updatePwdRl = finder.castView(view, R.id.rl7, "field 'updatePwdRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl8, "field 'downRl' and method 'btnClick'");
    target.downRl = finder.castView(view, R.id.rl8, "field 'downRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    // The text views and both toggles get no click listener here. The activity sets the toggles'
    // callbacks itself in setToggleListener.
    view = finder.findRequiredView(source, R.id.activity_about_layout_filesize_tv, "field 'fileSizeTv'");
    target.fileSizeTv = finder.castView(view, R.id.activity_about_layout_filesize_tv, "field 'fileSizeTv'");
    view = finder.findRequiredView(source, R.id.activity_set_layout_out_ll, "field 'outLl' and method 'btnClick'");
    target.outLl = finder.castView(view, R.id.activity_set_layout_out_ll, "field 'outLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_set_layout_out_tv, "field 'outTv'");
    target.outTv = finder.castView(view, R.id.activity_set_layout_out_tv, "field 'outTv'");
    view = finder.findRequiredView(source, R.id.setting_togglebtn, "field 'toggleButton'");
    target.toggleButton = finder.castView(view, R.id.setting_togglebtn, "field 'toggleButton'");
    view = finder.findRequiredView(source, R.id.activity_about_layout_versionname_tv, "field 'versionNameTv'");
    target.versionNameTv = finder.castView(view, R.id.activity_about_layout_versionname_tv, "field 'versionNameTv'");
    view = finder.findRequiredView(source, R.id.setting_togglebtn_down, "field 'downToggleButton'");
    target.downToggleButton = finder.castView(view, R.id.setting_togglebtn_down, "field 'downToggleButton'");
  }

  /**
   * Clears exactly the fields bind assigned. Any code that touches them afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.topTitleLv = null;
    target.bofangRl = null;
    target.dianboRl = null;
    target.aboutRl = null;
    target.feedBackRl = null;
    target.fenxiangRl = null;
    target.updateRl = null;
    target.updatePwdRl = null;
    target.downRl = null;
    target.fileSizeTv = null;
    target.outLl = null;
    target.outTv = null;
    target.toggleButton = null;
    target.versionNameTv = null;
    target.downToggleButton = null;
  }
}
