/*
 * Binds the two views used by OnLiveFragment from its root view, throwing if either id is missing
 * or of the wrong type. unbind nulls those fields and may run only once.
 */
package com.velmemex.educationapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;

public class OnLiveFragment_ViewBinding<T extends OnLiveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OnLiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.on_live_recycler, "field 'mRecyclerView'", MySwipeRefreshLayout.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.fragment_syllabus_no_info_nv, "field 'noInfoView'", NoInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call fails instead of
    // running again silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noInfoView = null;
  }
}
