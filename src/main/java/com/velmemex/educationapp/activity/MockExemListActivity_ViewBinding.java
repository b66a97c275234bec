/*
 * Binds MockExemListActivity's title view, swipe-refresh list and placeholder view from the given
 * layout into the activity's fields, and fails at once if any id is missing. unbind nulls those
 * fields; a second call throws IllegalStateException.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

public class MockExemListActivity_ViewBinding<T extends MockExemListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MockExemListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.itleview = Utils.findRequiredViewAsType(source, R.id.itleview, "field 'itleview'", TitleView.class);
    target.mockExemRecyclerView = Utils.findRequiredViewAsType(source, R.id.mock_exem_recyclerView, "field 'mockExemRecyclerView'", MySwipeRefreshLayout.class);
    target.mockExemNoInfoNv = Utils.findRequiredViewAsType(source, R.id.mock_exem_no_info_nv, "field 'mockExemNoInfoNv'", NoInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itleview = null;
    target.mockExemRecyclerView = null;
    target.mockExemNoInfoNv = null;

    this.target = null;
  }
}
