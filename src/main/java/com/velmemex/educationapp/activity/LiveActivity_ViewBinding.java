/*
 * Binds the live-video screen's views from the inflated layout into the activity's fields, failing
 * with an exception on any missing or mistyped id. Six views get debouncing click listeners that
 * all forward to the activity's onViewClicked: full screen, the three tab labels, share and back.
 * The back image has only a listener and no field. unbind nulls every field, detaches all six
 * listeners and clears target, and throws if called again.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.ilivesdk.view.AVRootView;
import com.velmemex.educationapp.R;

/**
 * T may be LiveActivity or a subclass; the fields it assigns must be reachable from this package
 * because they are set directly.
 */
public class LiveActivity_ViewBinding<T extends LiveActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the already-cleared marker.
   */
  protected T target;

  /**
   * These six View fields exist only so unbind can remove the click listeners after the target's
   * own fields are nulled.
   */
  private View fullImgView;

  private View liveTableTvView;

  private View liveEvaluationTvView;

  private View liveCourseTvView;

  private View shareImgView;

  private View backImgView;

  @UiThread
  public LiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.activity_live_title_rl, "field 'titleRl'", RelativeLayout.class);
    // AVRootView comes from the live-video SDK and is bound like any other view; the type check
    // fails if the layout holds a different class at this id.
    target.avRootView = Utils.findRequiredViewAsType(source, R.id.activity_live_av_root_view, "field 'avRootView'", AVRootView.class);
    // Found first as a plain View so one reference can fill the field, be remembered for unbind
    // and receive the listener.
    view = Utils.findRequiredView(source, R.id.activity_live_full_img, "field 'fullImg' and method 'onViewClicked'");
    target.fullImg = Utils.castView(view, R.id.activity_live_full_img, "field 'fullImg'", ImageView.class);
    fullImgView = view;
    // Debouncing drops a click that comes before the previous one has finished, so fast repeated
    // taps trigger onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here shares onViewClicked, which must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    target.avrootViewRl = Utils.findRequiredViewAsType(source, R.id.activity_live_avrootview_rl, "field 'avrootViewRl'", RelativeLayout.class);
    // The three tab labels use ids prefixed activity_message rather than activity_live, so the
    // layout must define those ids for this screen.
    view = Utils.findRequiredView(source, R.id.activity_message_table_tv, "field 'liveTableTv' and method 'onViewClicked'");
    target.liveTableTv = Utils.castView(view, R.id.activity_message_table_tv, "field 'liveTableTv'", TextView.class);
    liveTableTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_message_evaluation_tv, "field 'liveEvaluationTv' and method 'onViewClicked'");
    target.liveEvaluationTv = Utils.castView(view, R.id.activity_message_evaluation_tv, "field 'liveEvaluationTv'", TextView.class);
    liveEvaluationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_message_course_tv, "field 'liveCourseTv' and method 'onViewClicked'");
    target.liveCourseTv = Utils.castView(view, R.id.activity_message_course_tv, "field 'liveCourseTv'", TextView.class);
    liveCourseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveCursorImg = Utils.findRequiredViewAsType(source, R.id.activity_message_cursor_img, "field 'liveCursorImg'", ImageView.class);
    // Bound as a plain field only; any paging or cursor movement under the tabs is up to the
    // activity.
    target.liveViewpager = Utils.findRequiredViewAsType(source, R.id.activity_message_viewpager, "field 'liveViewpager'", ViewPager.class);
    target.noLiveLl = Utils.findRequiredViewAsType(source, R.id.activity_live_no_video_LL, "field 'noLiveLl'", LinearLayout.class);
    target.activityLiveMsgLl = Utils.findRequiredViewAsType(source, R.id.activity_live_msg_ll, "field 'activityLiveMsgLl'", LinearLayout.class);
    target.tipImg = Utils.findRequiredViewAsType(source, R.id.activity_live_top_tip_img, "field 'tipImg'", ImageView.class);
    target.tipLl = Utils.findRequiredViewAsType(source, R.id.live_tip_ll, "field 'tipLl'", LinearLayout.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.activity_live_tip_tv, "field 'tipTv'", TextView.class);
    target.tipTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_live_time_tip_tv, "field 'tipTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_live_share_img, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.activity_live_share_img, "field 'shareImg'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLl = Utils.findRequiredViewAsType(source, R.id.activity_live_loading_ll, "field 'loadingLl'", LinearLayout.class);
    // Only a listener is attached here; the activity has no field for the back image, so only this
    // binder's own reference exists for unbind.
    view = Utils.findRequiredView(source, R.id.activity_live_back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise fail below on the nulled listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping view references lets the activity release its hierarchy after unbinding.
    target.titleRl = null;
    target.avRootView = null;
    target.fullImg = null;
    target.avrootViewRl = null;
    target.liveTableTv = null;
    target.liveEvaluationTv = null;
    target.liveCourseTv = null;
    target.liveCursorImg = null;
    target.liveViewpager = null;
    target.noLiveLl = null;
    target.activityLiveMsgLl = null;
    target.tipImg = null;
    target.tipLl = null;
    target.tipTv = null;
    target.tipTimeTv = null;
    target.shareImg = null;
    target.loadingLl = null;

    // Each anonymous listener holds target, so removing it stops a surviving view from keeping the
    // activity reachable.
    fullImgView.setOnClickListener(null);
    fullImgView = null;
    liveTableTvView.setOnClickListener(null);
    liveTableTvView = null;
    liveEvaluationTvView.setOnClickListener(null);
    liveEvaluationTvView = null;
    liveCourseTvView.setOnClickListener(null);
    liveCourseTvView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;

    // Cleared last, so any later unbind hits the guard above.
    this.target = null;
  }
}
