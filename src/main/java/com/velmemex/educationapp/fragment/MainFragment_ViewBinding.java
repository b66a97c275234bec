/*
 * Binds MainFragment's view fields to views looked up by id in its layout, and routes clicks on
 * six of those views to MainFragment.onClick. Each clickable view is also kept in a private field
 * so that unbind can remove its listener. unbind then nulls every bound field and this object's
 * own references. The constructor runs once with the inflated root, and unbind may run only once
 * after it.
 */
package com.velmemex.educationapp.fragment;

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

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;
import com.velmemex.educationapp.view.TouchRelativeLayout;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept so unbind can detach them. leftLlView has no matching
   * field on the target, so this is its only reference here.
   */
  private View rightLlView;
  private View checkOutRlView;
  private View signImgView;
  private View leftTopLlView;
  private View rightTopLlView;
  private View leftLlView;

  @UiThread
  public MainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: found first as a plain View so the listener can be set, then
    // cast to the field's type.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fragment_main_titleview, "field 'titleView'", TitleView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_course_viewpager, "field 'viewPager'", ViewPager.class);
    // The field named mySwipeRefreshLayout is bound to a MeasureRecyclerView, and the lookup fails
    // if the view has another type.
    target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_myswiperefreshlayout, "field 'mySwipeRefreshLayout'", MeasureRecyclerView.class);
    target.outRl = Utils.findRequiredViewAsType(source, R.id.fragment_main_out_rl, "field 'outRl'", RelativeLayout.class);
    target.topLl = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_ll, "field 'topLl'", LinearLayout.class);
    target.rankImg = Utils.findRequiredViewAsType(source, R.id.main_rank_img, "field 'rankImg'", ImageView.class);
    target.rankTv = Utils.findRequiredViewAsType(source, R.id.main_rank_tv, "field 'rankTv'", TextView.class);
    target.rankTvEng = Utils.findRequiredViewAsType(source, R.id.main_rank_tv_eng, "field 'rankTvEng'", TextView.class);
    target.learnLineImg = Utils.findRequiredViewAsType(source, R.id.main_learn_line_img, "field 'learnLineImg'", ImageView.class);
    target.learnLineTv = Utils.findRequiredViewAsType(source, R.id.main_learn_line_tv, "field 'learnLineTv'", TextView.class);
    target.learnLineTvEng = Utils.findRequiredViewAsType(source, R.id.main_learn_line_tv_eng, "field 'learnLineTvEng'", TextView.class);
    // The description names both the field and the method, so the error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.main_right_ll, "field 'rightLl' and method 'onClick'");
    target.rightLl = Utils.castView(view, R.id.main_right_ll, "field 'rightLl'", LinearLayout.class);
    rightLlView = view;
    // DebouncingOnClickListener forwards to doClick and ignores further clicks until the main
    // thread re-enables it, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same target.onClick, which has to tell them apart by
        // the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_check_out_rl, "field 'checkOutRl' and method 'onClick'");
    target.checkOutRl = Utils.castView(view, R.id.fragment_main_check_out_rl, "field 'checkOutRl'", TouchRelativeLayout.class);
    checkOutRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_main_scroll_view, "field 'scrollView'", MainObservableScrollView.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.main_top_content_Rl, "field 'contentRl'", RelativeLayout.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.main_line_right_rl, "field 'rightRl'", RelativeLayout.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.main_line_right_img, "field 'rightImg'", ImageView.class);
    // No type is given, so dividerLine stays a plain View.
    target.dividerLine = Utils.findRequiredView(source, R.id.fragment_main_divider_line, "field 'dividerLine'");
    view = Utils.findRequiredView(source, R.id.main_fragment_right_sign_img, "field 'signImg' and method 'onClick'");
    target.signImg = Utils.castView(view, R.id.main_fragment_right_sign_img, "field 'signImg'", ImageView.class);
    signImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_left_top_ll, "field 'leftTopLl' and method 'onClick'");
    target.leftTopLl = Utils.castView(view, R.id.main_left_top_ll, "field 'leftTopLl'", LinearLayout.class);
    leftTopLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_right_top_ll, "field 'rightTopLl' and method 'onClick'");
    target.rightTopLl = Utils.castView(view, R.id.main_right_top_ll, "field 'rightTopLl'", LinearLayout.class);
    rightTopLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answersCountTv = Utils.findRequiredViewAsType(source, R.id.fragment_main_answers_count_tv, "field 'answersCountTv'", TextView.class);
    target.rightRateTv = Utils.findRequiredViewAsType(source, R.id.fragment_main_rightrate_tv, "field 'rightRateTv'", TextView.class);
    target.dateCountTv = Utils.findRequiredViewAsType(source, R.id.fragment_main_datecount_tv, "field 'dateCountTv'", TextView.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.fragment_main_class_tv, "field 'classTv'", TextView.class);
    target.signInInfoTv = Utils.findRequiredViewAsType(source, R.id.fragment_main_signinfo_tv, "field 'signInInfoTv'", TextView.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.fragment_main_no_info_nv, "field 'noInfoView'", NoInfoView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.fragment_course_bottom_ll, "field 'bottomLl'", LinearLayout.class);
    // Looked up only to attach its listener; the target has no field for this view.
    view = Utils.findRequiredView(source, R.id.main_left_ll, "method 'onClick'");
    leftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.viewPager = null;
    target.mySwipeRefreshLayout = null;
    target.outRl = null;
    target.topLl = null;
    target.rankImg = null;
    target.rankTv = null;
    target.rankTvEng = null;
    target.learnLineImg = null;
    target.learnLineTv = null;
    target.learnLineTvEng = null;
    target.rightLl = null;
    target.checkOutRl = null;
    target.scrollView = null;
    target.contentRl = null;
    target.rightRl = null;
    target.rightImg = null;
    target.dividerLine = null;
    target.signImg = null;
    target.leftTopLl = null;
    target.rightTopLl = null;
    target.answersCountTv = null;
    target.rightRateTv = null;
    target.dateCountTv = null;
    target.classTv = null;
    target.signInInfoTv = null;
    target.noInfoView = null;
    target.bottomLl = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture the fragment.
    rightLlView.setOnClickListener(null);
    rightLlView = null;
    checkOutRlView.setOnClickListener(null);
    checkOutRlView = null;
    signImgView.setOnClickListener(null);
    signImgView = null;
    leftTopLlView.setOnClickListener(null);
    leftTopLlView = null;
    rightTopLlView.setOnClickListener(null);
    rightTopLlView = null;
    leftLlView.setOnClickListener(null);
    leftLlView = null;

    // Clearing target last makes any second unbind fail the null check above.
    this.target = null;
  }
}
