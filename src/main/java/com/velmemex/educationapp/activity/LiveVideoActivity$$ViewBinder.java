/*
 * Copies the activity's layout views into its fields and sends clicks on the three tab labels and
 * the not-started panel to btnClick. unbind clears the same fields again. bind has to run after
 * the activity has set its content view, because every lookup is required. A missing id makes
 * findRequiredView throw, and the quoted field text is used in that error message.
 */
package com.velmemex.educationapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmemex.educationapp.R;

public class LiveVideoActivity$$ViewBinder<T extends LiveVideoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first looks a view up by id, then casts it to the field's declared type.
   * The description string is used only if the lookup or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_video_top, "field 'topTitleLy'");
    target.topTitleLy = finder.castView(view, R.id.live_video_top, "field 'topTitleLy'");
    view = finder.findRequiredView(source, R.id.live_video_surface_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.live_video_surface_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.live_video_loading_ll, "field 'loadingLL'");
    target.loadingLL = finder.castView(view, R.id.live_video_loading_ll, "field 'loadingLL'");
    view = finder.findRequiredView(source, R.id.live_video_rl, "field 'videoRl'");
    target.videoRl = finder.castView(view, R.id.live_video_rl, "field 'videoRl'");
    view = finder.findRequiredView(source, R.id.live_video_content_rl, "field 'contentRl'");
    target.contentRl = finder.castView(view, R.id.live_video_content_rl, "field 'contentRl'");
    view = finder.findRequiredView(source, R.id.livevideo_operation_volume_brightness_fl, "field 'volume_brightness_rl'");
    target.volume_brightness_rl = finder.castView(view, R.id.livevideo_operation_volume_brightness_fl, "field 'volume_brightness_rl'");
    view = finder.findRequiredView(source, R.id.live_video_operation_bg, "field 'operationBg'");
    target.operationBg = finder.castView(view, R.id.live_video_operation_bg, "field 'operationBg'");
    view = finder.findRequiredView(source, R.id.live_video_operation_percent, "field 'operationPercent'");
    target.operationPercent = finder.castView(view, R.id.live_video_operation_percent, "field 'operationPercent'");
    view = finder.findRequiredView(source, R.id.live_video_tab1_tv, "field 'chatTv' and method 'btnClick'");
    target.chatTv = finder.castView(view, R.id.live_video_tab1_tv, "field 'chatTv'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been posted back to the main thread, so a double tap cannot switch pages twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.live_video_tab2_tv, "field 'teacherTv' and method 'btnClick'");
    target.teacherTv = finder.castView(view, R.id.live_video_tab2_tv, "field 'teacherTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.live_video_tab3_tv, "field 'evaluationTv' and method 'btnClick'");
    target.evaluationTv = finder.castView(view, R.id.live_video_tab3_tv, "field 'evaluationTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.live_video_cursor_img, "field 'cursorImg'");
    target.cursorImg = finder.castView(view, R.id.live_video_cursor_img, "field 'cursorImg'");
    view = finder.findRequiredView(source, R.id.live_video_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.live_video_viewpager, "field 'viewPager'");
    // The not-started panel is both a field and a click target. btnClick uses a tap on it to retry
    // loading the stream.
    view = finder.findRequiredView(source, R.id.live_video_no_start_ll, "field 'noStartLl' and method 'btnClick'");
    target.noStartLl = finder.castView(view, R.id.live_video_no_start_ll, "field 'noStartLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
  }

  /**
   * Only the view fields are cleared; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.topTitleLy = null;
    target.videoView = null;
    target.loadingLL = null;
    target.videoRl = null;
    target.contentRl = null;
    target.volume_brightness_rl = null;
    target.operationBg = null;
    target.operationPercent = null;
    target.chatTv = null;
    target.teacherTv = null;
    target.evaluationTv = null;
    target.cursorImg = null;
    target.viewPager = null;
    target.noStartLl = null;
  }
}
