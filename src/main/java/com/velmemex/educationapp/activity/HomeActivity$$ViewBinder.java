/*
 * Connects the home screen's views to the HomeActivity fields and wires up its clickable
 * containers. bind looks up each id in the source and casts it into the matching field of the
 * target. For the five clickable ids it also attaches a listener that forwards to target.btnClick.
 * unbind clears the same seventeen fields. bind has to run after the layout is set, because every
 * lookup is required.
 */
package com.velmemex.educationapp.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.LeftLayoutViewChange;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through findRequiredView, which fails with the quoted description when the id
   * is absent. It then goes through castView, which fails with the same description when the view
   * is not the field's type. The description text is used only in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_main_drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.activity_main_drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.activity_main_left_drawer, "field 'leftDrawer'");
    target.leftDrawer = finder.castView(view, R.id.activity_main_left_drawer, "field 'leftDrawer'");
    view = finder.findRequiredView(source, R.id.left_layout_view, "field 'leftLayoutView'");
    target.leftLayoutView = finder.castView(view, R.id.left_layout_view, "field 'leftLayoutView'");
    // The description names both the field and btnClick because this one view backs the field and
    // also the click handler. The listener below is set on the same view object that was just cast
    // into leftRl.
    view = finder.findRequiredView(source, R.id.show_left_fl, "field 'leftRl' and method 'btnClick'");
    target.leftRl = finder.castView(view, R.id.show_left_fl, "field 'leftRl'");
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled. It then passes the clicked view to btnClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.red_img, "field 'redImg'");
    target.redImg = finder.castView(view, R.id.red_img, "field 'redImg'");
    view = finder.findRequiredView(source, R.id.right_ll, "field 'rightLl' and method 'btnClick'");
    target.rightLl = finder.castView(view, R.id.right_ll, "field 'rightLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.home_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.home_title_tv, "field 'titleTv'");
    // Like show_left_fl and right_ll, the three tab containers share the single btnClick entry
    // point, so any new clickable id added here also needs a matching case in btnClick.
    view = finder.findRequiredView(source, R.id.activity_main_layout_main_ll, "field 'mainLl' and method 'btnClick'");
    target.mainLl = finder.castView(view, R.id.activity_main_layout_main_ll, "field 'mainLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_main_layout_my_ll, "field 'myLl' and method 'btnClick'");
    target.myLl = finder.castView(view, R.id.activity_main_layout_my_ll, "field 'myLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_main_layout_zixun_ll, "field 'zixunLl' and method 'btnClick'");
    target.zixunLl = finder.castView(view, R.id.activity_main_layout_zixun_ll, "field 'zixunLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The tab icons and labels are bound without listeners, so clicks on a tab are taken only by
    // its enclosing container.
    view = finder.findRequiredView(source, R.id.activity_main_layout_main_img, "field 'mainBtn'");
    target.mainBtn = finder.castView(view, R.id.activity_main_layout_main_img, "field 'mainBtn'");
    view = finder.findRequiredView(source, R.id.activity_main_layout_my_img, "field 'myBtn'");
    target.myBtn = finder.castView(view, R.id.activity_main_layout_my_img, "field 'myBtn'");
    view = finder.findRequiredView(source, R.id.activity_main_layout_zixun_img, "field 'zixunBtn'");
    target.zixunBtn = finder.castView(view, R.id.activity_main_layout_zixun_img, "field 'zixunBtn'");
    view = finder.findRequiredView(source, R.id.activity_main_layout_main_tv, "field 'mainTv'");
    target.mainTv = finder.castView(view, R.id.activity_main_layout_main_tv, "field 'mainTv'");
    view = finder.findRequiredView(source, R.id.activity_main_layout_my_tv, "field 'myTv'");
    target.myTv = finder.castView(view, R.id.activity_main_layout_my_tv, "field 'myTv'");
    view = finder.findRequiredView(source, R.id.activity_main_layout_zixun_tv, "field 'zixunTv'");
    target.zixunTv = finder.castView(view, R.id.activity_main_layout_zixun_tv, "field 'zixunTv'");
  }

  /**
   * Nulls every field that bind set, so the target no longer holds the views. The click listeners
   * remain attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mDrawerLayout = null;
    target.leftDrawer = null;
    target.leftLayoutView = null;
    target.leftRl = null;
    target.redImg = null;
    target.rightLl = null;
    target.rightImg = null;
    target.titleTv = null;
    target.mainLl = null;
    target.myLl = null;
    target.zixunLl = null;
    target.mainBtn = null;
    target.myBtn = null;
    target.zixunBtn = null;
    target.mainTv = null;
    target.myTv = null;
    target.zixunTv = null;
  }
}
