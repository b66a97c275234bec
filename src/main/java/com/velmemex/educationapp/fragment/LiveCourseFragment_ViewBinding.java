/*
 * Binds LiveCourseFragment's refresh layout, empty-state view and list container from a source
 * view, and clears them on unbind. Each lookup is required and typed, so a missing id or a
 * different view class fails while binding. unbind nulls the three fields and then target, so a
 * second call throws IllegalStateException.
 */
package com.velmemex.educationapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;

public class LiveCourseFragment_ViewBinding<T extends LiveCourseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LiveCourseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_recommand_mysrl, "field 'mySwipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.fragment_recommand_nv, "field 'noInfoView'", NoInfoView.class);
    target.listRl = Utils.findRequiredViewAsType(source, R.id.fragment_recommand_list_rl, "field 'listRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mySwipeRefreshLayout = null;
    target.noInfoView = null;
    target.listRl = null;

    this.target = null;
  }
}
