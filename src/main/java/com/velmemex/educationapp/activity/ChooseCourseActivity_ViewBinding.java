/*
 * Binds ChooseCourseActivity's title bar and swipe-refresh layout from the inflated view tree into
 * the activity's fields, failing with the quoted field description if an id is missing or has
 * another type; unbind nulls those fields and the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.TitleView;

public class ChooseCourseActivity_ViewBinding<T extends ChooseCourseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseCourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_choose_course_titleview, "field 'titleView'", TitleView.class);
    target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_choose_course_srl, "field 'mySwipeRefreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.mySwipeRefreshLayout = null;

    this.target = null;
  }
}
