/*
 * Looks up each bound view by its layout id in the source, casts it to the field's type and stores
 * it on the target activity. Four of the views (back, shopping car, class and way containers) also
 * route their clicks to target.btnClick through a debouncing listener. unbind clears all eight
 * fields again. bind has to run against an inflated layout that contains every one of these ids
 * before the activity touches any of the fields.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmemex.educationapp.R;

public class SelectOtherCourseActivity$$ViewBinder<T extends com.velmemex.educationapp.activity.SelectOtherCourseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error carrying the description string when an id is absent, so a
   * layout lacking any of these eight ids fails here rather than leaving a field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below attaches to the view found just
    // above it, not to a later one.
    View view;
    view = finder.findRequiredView(source, R.id.select_back_ll, "field 'backImg' and method 'btnClick'");
    target.backImg = (LinearLayout) finder.castView(view, R.id.select_back_ll, "field 'backImg'");
    // The debouncing listener ignores a click that arrives while a previous one is still pending,
    // so a quick double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // This toggle gets no click binding; the activity handles its state changes through its own
    // OnCheckedChangeListener instead.
    view = finder.findRequiredView(source, R.id.select_img, "field 'selectLl'");
    target.selectLl = (ToggleButton) finder.castView(view, R.id.select_img, "field 'selectLl'");
    view = finder.findRequiredView(source, R.id.select_shopping_car_rl, "field 'shoppingCarRl' and method 'btnClick'");
    target.shoppingCarRl = (RelativeLayout) finder.castView(view, R.id.select_shopping_car_rl, "field 'shoppingCarRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_num_tv, "field 'numTv'");
    target.numTv = (TextView) finder.castView(view, R.id.select_num_tv, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.select_class_ll, "field 'classLl' and method 'btnClick'");
    target.classLl = (LinearLayout) finder.castView(view, R.id.select_class_ll, "field 'classLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_way_ll, "field 'wayLl' and method 'btnClick'");
    target.wayLl = (LinearLayout) finder.castView(view, R.id.select_way_ll, "field 'wayLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_way_tv, "field 'wayTv'");
    target.wayTv = (TextView) finder.castView(view, R.id.select_way_tv, "field 'wayTv'");
    view = finder.findRequiredView(source, R.id.select_class_tv, "field 'classTv'");
    target.classTv = (TextView) finder.castView(view, R.id.select_class_tv, "field 'classTv'");
  }

  @Override
  public void unbind(T target) {
    target.backImg = null;
    target.selectLl = null;
    target.shoppingCarRl = null;
    target.numTv = null;
    target.classLl = null;
    target.wayLl = null;
    target.wayTv = null;
    target.classTv = null;
  }
}
