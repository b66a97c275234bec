/*
 * Connects ShoppingCarActivity's annotated view fields to the views of its inflated layout, and
 * later detaches them. bind looks up each id in the source, casts the view to the field's type and
 * assigns it. It also routes clicks on the pay row to the activity's btnClick. unbind clears the
 * same seven fields.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import com.velmemex.educationapp.View.TopTitleLy;
import zrc.widget.ZrcListView;

/**
 * The binder assigns the activity's fields directly, so those fields keep package access in
 * ShoppingCarActivity.
 */
public class ShoppingCarActivity$$ViewBinder<T extends ShoppingCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error. A layout missing one of these ids therefore fails here rather than later with a null
    // field.
    view = finder.findRequiredView(source, R.id.shopping_car_top, "field 'topTitleLy'");
    target.topTitleLy = finder.castView(view, R.id.shopping_car_top, "field 'topTitleLy'");
    view = finder.findRequiredView(source, R.id.shopping_car_layout_show_rl, "field 'showRl'");
    target.showRl = finder.castView(view, R.id.shopping_car_layout_show_rl, "field 'showRl'");
    view = finder.findRequiredView(source, R.id.shopping_car_layout_lv, "field 'courseLv'");
    target.courseLv = finder.castView(view, R.id.shopping_car_layout_lv, "field 'courseLv'");
    view = finder.findRequiredView(source, R.id.shopping_car_layout_money_tv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.shopping_car_layout_money_tv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.shopping_car_layout_pay_ll, "field 'payLl' and method 'btnClick'");
    target.payLl = finder.castView(view, R.id.shopping_car_layout_pay_ll, "field 'payLl'");
    // The debouncing listener ignores further clicks until the current one has been dispatched,
    // which keeps a double tap from calling btnClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shopping_car_layout_pay_tv, "field 'payTv'");
    target.payTv = finder.castView(view, R.id.shopping_car_layout_pay_tv, "field 'payTv'");
    view = finder.findRequiredView(source, R.id.shopping_car_no_internet_and_info_view, "field 'noInternetAndInfoView'");
    target.noInternetAndInfoView = finder.castView(view, R.id.shopping_car_no_internet_and_info_view, "field 'noInternetAndInfoView'");
  }

  /**
   * Any use of these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.topTitleLy = null;
    target.showRl = null;
    target.courseLv = null;
    target.moneyTv = null;
    target.payLl = null;
    target.payTv = null;
    target.noInternetAndInfoView = null;
  }
}
