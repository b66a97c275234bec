/*
 * Connects an InterestingCourseActivity to its layout by looking up the title view, the refresh
 * list and the next button by id and assigning them to the activity's fields. Clicks on the next
 * button go to the activity's onClick through a debouncing listener. unbind reverses this by
 * clearing the fields and the listener, and it may be called only once.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.TitleView;

public class InterestingCourseActivity_ViewBinding<T extends InterestingCourseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the next button.
   */
  private View view2131230759;

  @UiThread
  public InterestingCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleview = Utils.findRequiredViewAsType(source, R.id.choose_course_titleview, "field 'titleview'", TitleView.class);
    target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.choose_course_recycler_view, "field 'mySwipeRefreshLayout'", MySwipeRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.activity_choose_course_next_tv, "field 'chooseCourseNextTv' and method 'onClick'");
    target.chooseCourseNextTv = Utils.castView(view, R.id.activity_choose_course_next_tv, "field 'chooseCourseNextTv'", TextView.class);
    view2131230759 = view;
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleview = null;
    target.mySwipeRefreshLayout = null;
    target.chooseCourseNextTv = null;

    view2131230759.setOnClickListener(null);
    view2131230759 = null;

    this.target = null;
  }
}
