/*
 * Connects the fragment's layout to the fields of MyFragmentChange and sends clicks on six
 * containers to its btnClick method. bind runs once the layout is inflated. It looks up each id
 * under source, checks that the view is the field's declared type, and stores it in the matching
 * field of target. Where a field also carries a click method, bind attaches a debounced listener.
 * unbind clears all 19 fields that bind sets.
 */
package com.velmemex.educationapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmemex.educationapp.R;

public class MyFragmentChange$$ViewBinder<T extends com.velmemex.educationapp.fragment.MyFragmentChange> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view. findRequiredView throws an exception that names the field
   * when the id is absent, so every id listed here must exist in the layout the fragment inflates.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message. It names both the field and the
    // click method that depend on this view.
    view = finder.findRequiredView(source, R.id.my_fragment_change_my_courses, "field 'myCourseRl' and method 'btnClick'");
    target.myCourseRl = finder.castView(view, R.id.my_fragment_change_my_courses, "field 'myCourseRl'");
    // All six click listeners forward to the same btnClick, which tells the views apart by id. The
    // debouncing base class ignores a second click that arrives before it has re-enabled its
    // shared flag on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // courseView and historyView are declared as plain View, so no cast is needed. They are the
    // tab indicators that setViewGone toggles.
    view = finder.findRequiredView(source, R.id.my_fragment_change_my_courses_view, "field 'courseView'");
    target.courseView = view;
    view = finder.findRequiredView(source, R.id.my_fragment_change_history, "field 'historyRl' and method 'btnClick'");
    target.historyRl = finder.castView(view, R.id.my_fragment_change_history, "field 'historyRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_fragment_change_history_view, "field 'historyView'");
    target.historyView = view;
    view = finder.findRequiredView(source, R.id.my_fragment_proctice_ll, "field 'practiceLl' and method 'btnClick'");
    target.practiceLl = finder.castView(view, R.id.my_fragment_proctice_ll, "field 'practiceLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_fragment_proctice_tv, "field 'praticeTv'");
    target.praticeTv = finder.castView(view, R.id.my_fragment_proctice_tv, "field 'praticeTv'");
    // castView checks the found view against the field's declared type. It throws if the layout
    // has a different widget under this id.
    view = finder.findRequiredView(source, R.id.my_fragment_proctice_img, "field 'practiceImg'");
    target.practiceImg = finder.castView(view, R.id.my_fragment_proctice_img, "field 'practiceImg'");
    view = finder.findRequiredView(source, R.id.my_fragment_collect_ll, "field 'collectLl' and method 'btnClick'");
    target.collectLl = finder.castView(view, R.id.my_fragment_collect_ll, "field 'collectLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_fragment_collect_tv, "field 'collectTv'");
    target.collectTv = finder.castView(view, R.id.my_fragment_collect_tv, "field 'collectTv'");
    view = finder.findRequiredView(source, R.id.my_fragment_proctice_collect_img, "field 'collectImg'");
    target.collectImg = finder.castView(view, R.id.my_fragment_proctice_collect_img, "field 'collectImg'");
    view = finder.findRequiredView(source, R.id.my_fragment_mistake_ll, "field 'mistakeLl' and method 'btnClick'");
    target.mistakeLl = finder.castView(view, R.id.my_fragment_mistake_ll, "field 'mistakeLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_fragment_mistake_tv, "field 'mistakeTv'");
    target.mistakeTv = finder.castView(view, R.id.my_fragment_mistake_tv, "field 'mistakeTv'");
    view = finder.findRequiredView(source, R.id.my_fragment_mistake_img, "field 'mistakeImg'");
    target.mistakeImg = finder.castView(view, R.id.my_fragment_mistake_img, "field 'mistakeImg'");
    view = finder.findRequiredView(source, R.id.my_fragment_down_ll, "field 'downLl' and method 'btnClick'");
    target.downLl = finder.castView(view, R.id.my_fragment_down_ll, "field 'downLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_fragment_down_tv, "field 'downTv'");
    target.downTv = finder.castView(view, R.id.my_fragment_down_tv, "field 'downTv'");
    view = finder.findRequiredView(source, R.id.my_fragment_down_img, "field 'downImg'");
    target.downImg = finder.castView(view, R.id.my_fragment_down_img, "field 'downImg'");
    view = finder.findRequiredView(source, R.id.my_fragment_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.my_fragment_time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.my_fragment_time_ll1, "field 'hasTimeLl'");
    target.hasTimeLl = finder.castView(view, R.id.my_fragment_time_ll1, "field 'hasTimeLl'");
    view = finder.findRequiredView(source, R.id.my_fragment_time_ll2, "field 'noTimeLl'");
    target.noTimeLl = finder.castView(view, R.id.my_fragment_time_ll2, "field 'noTimeLl'");
  }

  /**
   * Nulls every field set in bind, so the fragment holds no view references afterwards. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.myCourseRl = null;
    target.courseView = null;
    target.historyRl = null;
    target.historyView = null;
    target.practiceLl = null;
    target.praticeTv = null;
    target.practiceImg = null;
    target.collectLl = null;
    target.collectTv = null;
    target.collectImg = null;
    target.mistakeLl = null;
    target.mistakeTv = null;
    target.mistakeImg = null;
    target.downLl = null;
    target.downTv = null;
    target.downImg = null;
    target.timeTv = null;
    target.hasTimeLl = null;
    target.noTimeLl = null;
  }
}
