/*
 * Connects DemandVideoActivity's bound fields to the views of the layout it has already set, and
 * sends clicks on the three tab labels and the cart image to its btnClick. bind looks up each view
 * by id through the Finder and casts it to the field's declared type. For the four clickable
 * views, bind also installs a listener that passes the clicked view on. unbind clears every field
 * that bind set. bind has to run after setContentView, which is why the activity's setRootView
 * inflates the layout before calling ButterKnife.bind.
 */
package com.velmemex.educationapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmemex.educationapp.R;

public class DemandVideoActivity$$ViewBinder<T extends DemandVideoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is missing from the inflated layout, findRequiredView fails
   * with an error that quotes the description string, and binding stops at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.demand_include, "field 'includeLl'");
    // castView turns the found View into the field's declared type, such as TopTitleLy here, so a
    // layout element of a different class fails at this point rather than when the field is later
    // used.
    target.includeLl = finder.castView(view, R.id.demand_include, "field 'includeLl'");
    view = finder.findRequiredView(source, R.id.demand_video_surface_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.demand_video_surface_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.demand_video_loading_ll, "field 'loadingLL'");
    target.loadingLL = finder.castView(view, R.id.demand_video_loading_ll, "field 'loadingLL'");
    view = finder.findRequiredView(source, R.id.demand_video_rl, "field 'videoRl'");
    target.videoRl = finder.castView(view, R.id.demand_video_rl, "field 'videoRl'");
    view = finder.findRequiredView(source, R.id.demand_video_content_rl, "field 'contentRl'");
    target.contentRl = finder.castView(view, R.id.demand_video_content_rl, "field 'contentRl'");
    view = finder.findRequiredView(source, R.id.demandvideo_operation_volume_brightness_fl, "field 'volume_brightness_rl'");
    target.volume_brightness_rl = finder.castView(view, R.id.demandvideo_operation_volume_brightness_fl, "field 'volume_brightness_rl'");
    view = finder.findRequiredView(source, R.id.demand_video_operation_bg, "field 'operationBg'");
    target.operationBg = finder.castView(view, R.id.demand_video_operation_bg, "field 'operationBg'");
    view = finder.findRequiredView(source, R.id.demand_video_operation_percent, "field 'operationPercent'");
    target.operationPercent = finder.castView(view, R.id.demand_video_operation_percent, "field 'operationPercent'");
    // The same view is both a field and a click source, so its description names both uses, and an
    // error for a missing view reports both.
    view = finder.findRequiredView(source, R.id.demand_video_tab1_tv, "field 'briefTv' and method 'btnClick'");
    target.briefTv = finder.castView(view, R.id.demand_video_tab1_tv, "field 'briefTv'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap on a tab reaches btnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // btnClick branches on the view's id, so this same forwarding is reused unchanged for
          // all four clickable views.
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.demand_video_tab2_tv, "field 'corseTv' and method 'btnClick'");
    target.corseTv = finder.castView(view, R.id.demand_video_tab2_tv, "field 'corseTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.demand_video_tab3_tv, "field 'evaluationTv' and method 'btnClick'");
    target.evaluationTv = finder.castView(view, R.id.demand_video_tab3_tv, "field 'evaluationTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.demand_video_cursor_img, "field 'cursorImg'");
    target.cursorImg = finder.castView(view, R.id.demand_video_cursor_img, "field 'cursorImg'");
    view = finder.findRequiredView(source, R.id.demand_video_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.demand_video_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.can_listen_rl, "field 'canListenRl'");
    target.canListenRl = finder.castView(view, R.id.can_listen_rl, "field 'canListenRl'");
    // Clicks on the cart image go through btnClick to the activity's request that adds the course
    // to the shopping cart.
    view = finder.findRequiredView(source, R.id.listen_into_shopping_car, "field 'toShoppingCarImg' and method 'btnClick'");
    target.toShoppingCarImg = finder.castView(view, R.id.listen_into_shopping_car, "field 'toShoppingCarImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.course_price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.course_price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.demand_no_play_img, "field 'noPlayImg'");
    target.noPlayImg = finder.castView(view, R.id.demand_no_play_img, "field 'noPlayImg'");
  }

  /**
   * Sets every bound field back to null so the activity stops referring to the views; code that
   * runs after unbind and touches these fields would find null.
   */
  @Override public void unbind(T target) {
    target.includeLl = null;
    target.videoView = null;
    target.loadingLL = null;
    target.videoRl = null;
    target.contentRl = null;
    target.volume_brightness_rl = null;
    target.operationBg = null;
    target.operationPercent = null;
    target.briefTv = null;
    target.corseTv = null;
    target.evaluationTv = null;
    target.cursorImg = null;
    target.viewPager = null;
    target.canListenRl = null;
    target.toShoppingCarImg = null;
    target.priceTv = null;
    target.noPlayImg = null;
  }
}
