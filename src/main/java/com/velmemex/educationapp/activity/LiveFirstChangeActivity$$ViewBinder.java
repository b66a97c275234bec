/*
 * Puts the views of the live-calendar layout into the fields of LiveFirstChangeActivity and sends
 * two views' clicks to its btnClick handler. bind looks up each view by id in source through the
 * Finder, casts it to the field's type and stores it on target, one field after another. unbind
 * later sets those same fields back to null. Each lookup carries a description naming the field,
 * so a missing or mistyped view reports which binding failed.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import com.velmemex.educationapp.View.TopTitleLy;
import zrc.widget.ZrcListView;

/**
 * T is LiveFirstChangeActivity or a subclass, so bind can write the activity's package-private
 * fields directly.
 */
public class LiveFirstChangeActivity$$ViewBinder<T extends LiveFirstChangeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the click listeners created below can call it. One View variable is reused:
   * each lookup is cast and stored before the next one overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView gets a description naming the field, which appears in the error raised when
    // source has no view with this id. castView gets a description too, for the error raised when
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.act_live_first_layout_live_lv, "field 'liveLv'");
    target.liveLv = finder.<ZrcListView>castView(view, R.id.act_live_first_layout_live_lv, "field 'liveLv'");
    view = finder.findRequiredView(source, R.id.top_title_change, "field 'topTitleLy'");
    target.topTitleLy = finder.<TopTitleLy>castView(view, R.id.top_title_change, "field 'topTitleLy'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.<TextView>castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.flipper1, "field 'flipper1'");
    target.flipper1 = finder.<ViewFlipper>castView(view, R.id.flipper1, "field 'flipper1'");
    // The description names both the field and btnClick because this view receives a field binding
    // and a click listener.
    view = finder.findRequiredView(source, R.id.activity_live_first_layout_play_img, "field 'playImg' and method 'btnClick'");
    target.playImg = finder.<ImageView>castView(view, R.id.activity_live_first_layout_play_img, "field 'playImg'");
    // ButterKnife's debouncing listener passes the clicked view on to target.btnClick, which
    // decides what to do by switching on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_live_first_layout_ll, "field 'timeLl'");
    target.timeLl = finder.<LinearLayout>castView(view, R.id.activity_live_first_layout_ll, "field 'timeLl'");
    view = finder.findRequiredView(source, R.id.activity_live_first_layout_tv1, "field 'timeTv1'");
    target.timeTv1 = finder.<TextView>castView(view, R.id.activity_live_first_layout_tv1, "field 'timeTv1'");
    view = finder.findRequiredView(source, R.id.activity_live_first_layout_tv2, "field 'timeTv2'");
    target.timeTv2 = finder.<TextView>castView(view, R.id.activity_live_first_layout_tv2, "field 'timeTv2'");
    view = finder.findRequiredView(source, R.id.activity_live_first_layout_tv3, "field 'timeTv3'");
    target.timeTv3 = finder.<TextView>castView(view, R.id.activity_live_first_layout_tv3, "field 'timeTv3'");
    view = finder.findRequiredView(source, R.id.activity_live_first_layout_tv4, "field 'timeTv4'");
    target.timeTv4 = finder.<TextView>castView(view, R.id.activity_live_first_layout_tv4, "field 'timeTv4'");
    view = finder.findRequiredView(source, R.id.activity_live_first_layout_tv5, "field 'timeTv5'");
    target.timeTv5 = finder.<TextView>castView(view, R.id.activity_live_first_layout_tv5, "field 'timeTv5'");
    view = finder.findRequiredView(source, R.id.activity_live_first_layout_tv6, "field 'timeTv6'");
    target.timeTv6 = finder.<TextView>castView(view, R.id.activity_live_first_layout_tv6, "field 'timeTv6'");
    view = finder.findRequiredView(source, R.id.activity_live_first_layout_tv7, "field 'timeTv7'");
    target.timeTv7 = finder.<TextView>castView(view, R.id.activity_live_first_layout_tv7, "field 'timeTv7'");
    view = finder.findRequiredView(source, R.id.activity_live_first_layout_tv, "field 'nameTv'");
    target.nameTv = finder.<TextView>castView(view, R.id.activity_live_first_layout_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.activity_live_first_layout_name_tv, "field 'teacherTv'");
    target.teacherTv = finder.<TextView>castView(view, R.id.activity_live_first_layout_name_tv, "field 'teacherTv'");
    // This takes the same btnClick route as playImg, and btnClick tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.today_ll, "field 'todayLl' and method 'btnClick'");
    target.todayLl = finder.<LinearLayout>castView(view, R.id.today_ll, "field 'todayLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.live_first_no_view, "field 'noInternetAndInfoView'");
    target.noInternetAndInfoView = finder.<NoInternetAndInfoView>castView(view, R.id.live_first_no_view, "field 'noInternetAndInfoView'");
    view = finder.findRequiredView(source, R.id.live_change_first_ll, "field 'firstLl'");
    target.firstLl = finder.<LinearLayout>castView(view, R.id.live_change_first_ll, "field 'firstLl'");
  }

  /**
   * Clears the same eighteen fields that bind set. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.liveLv = null;
    target.topTitleLy = null;
    target.tvDate = null;
    target.flipper1 = null;
    target.playImg = null;
    target.timeLl = null;
    target.timeTv1 = null;
    target.timeTv2 = null;
    target.timeTv3 = null;
    target.timeTv4 = null;
    target.timeTv5 = null;
    target.timeTv6 = null;
    target.timeTv7 = null;
    target.nameTv = null;
    target.teacherTv = null;
    target.todayLl = null;
    target.noInternetAndInfoView = null;
    target.firstLl = null;
  }
}
