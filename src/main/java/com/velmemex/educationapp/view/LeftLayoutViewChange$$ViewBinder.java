/*
 * Binds a LeftLayoutViewChange for Butter Knife by looking up each required child in source by id,
 * casting it and storing it in the target's package-visible field. Nine of the fourteen views also
 * get a debouncing click listener that forwards to target.btnClick, which matches the ids listed
 * in the target's @OnClick annotation. unbind clears all fourteen fields, so the target must not
 * use them again until bind runs once more.
 */
package com.velmemex.educationapp.View;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmemex.educationapp.R;

/**
 * The type parameter lets one binder serve LeftLayoutViewChange or any subclass of it.
 */
public class LeftLayoutViewChange$$ViewBinder<T extends LeftLayoutViewChange> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how views are looked up in source; findRequiredView throws if an id is
   * absent, and its description string names the field and method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup, so each listener must be attached before the next findRequiredView
    // replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.left_layout_change_user_img, "field 'userImg' and method 'btnClick'");
    target.userImg = finder.castView(view, R.id.left_layout_change_user_img, "field 'userImg'");
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a fast double tap on any wired view reaches btnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_layout_change_userName_tv, "field 'userNameTv' and method 'btnClick'");
    target.userNameTv = finder.castView(view, R.id.left_layout_change_userName_tv, "field 'userNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The sex icon is display-only, so it is bound without a click listener.
    view = finder.findRequiredView(source, R.id.left_layout_change_userSex_img, "field 'userSexImg'");
    target.userSexImg = finder.castView(view, R.id.left_layout_change_userSex_img, "field 'userSexImg'");
    view = finder.findRequiredView(source, R.id.left_layout_change_goout_ll, "field 'outLl' and method 'btnClick'");
    target.outLl = finder.castView(view, R.id.left_layout_change_goout_ll, "field 'outLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_layout_change_switch_school_ll, "field 'switchSchoolLl' and method 'btnClick'");
    target.switchSchoolLl = finder.castView(view, R.id.left_layout_change_switch_school_ll, "field 'switchSchoolLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_layout_change_info_ll, "field 'infoLl' and method 'btnClick'");
    target.infoLl = finder.castView(view, R.id.left_layout_change_info_ll, "field 'infoLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_layout_change_shoppingcar_ll, "field 'shoppingCarLl' and method 'btnClick'");
    target.shoppingCarLl = finder.castView(view, R.id.left_layout_change_shoppingcar_ll, "field 'shoppingCarLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_layout_change_order_ll, "field 'orderLl' and method 'btnClick'");
    target.orderLl = finder.castView(view, R.id.left_layout_change_order_ll, "field 'orderLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // This row is wired to btnClick, but btnClick has no case for its id, so a click reaches the
    // method and nothing happens.
    view = finder.findRequiredView(source, R.id.left_layout_change_fenxiao_ll, "field 'fenxiaoLl' and method 'btnClick'");
    target.fenxiaoLl = finder.castView(view, R.id.left_layout_change_fenxiao_ll, "field 'fenxiaoLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_layout_change_set_ll, "field 'setLl' and method 'btnClick'");
    target.setLl = finder.castView(view, R.id.left_layout_change_set_ll, "field 'setLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The shopping-cart and message badge counts, along with the two lock icons below, are bound
    // without click listeners; the target's setters change their visibility and text.
    view = finder.findRequiredView(source, R.id.left_layout_shoppingcar_num, "field 'shoppingNumTv'");
    target.shoppingNumTv = finder.castView(view, R.id.left_layout_shoppingcar_num, "field 'shoppingNumTv'");
    view = finder.findRequiredView(source, R.id.left_layout_message_tv, "field 'messageNumTv'");
    target.messageNumTv = finder.castView(view, R.id.left_layout_message_tv, "field 'messageNumTv'");
    view = finder.findRequiredView(source, R.id.left_layout_change_switch_school_lock, "field 'switchLock'");
    target.switchLock = finder.castView(view, R.id.left_layout_change_switch_school_lock, "field 'switchLock'");
    view = finder.findRequiredView(source, R.id.left_layout_change_fenxiao_lock, "field 'fenxiaoLock'");
    target.fenxiaoLock = finder.castView(view, R.id.left_layout_change_fenxiao_lock, "field 'fenxiaoLock'");
  }

  /**
   * Nulls exactly the fourteen fields that bind assigned, releasing the view references; listeners
   * already set on the views are not removed.
   */
  @Override public void unbind(T target) {
    target.userImg = null;
    target.userNameTv = null;
    target.userSexImg = null;
    target.outLl = null;
    target.switchSchoolLl = null;
    target.infoLl = null;
    target.shoppingCarLl = null;
    target.orderLl = null;
    target.fenxiaoLl = null;
    target.setLl = null;
    target.shoppingNumTv = null;
    target.messageNumTv = null;
    target.switchLock = null;
    target.fenxiaoLock = null;
  }
}
