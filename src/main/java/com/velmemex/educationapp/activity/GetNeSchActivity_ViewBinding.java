/*
 * Fills the activity's two annotated view fields from a source view by id and type, and unbind
 * sets them back to null.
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

public class GetNeSchActivity_ViewBinding<T extends GetNeSchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GetNeSchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the string names the field in that
    // error.
    target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.get_near_school_recycler, "field 'mySwipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.get_near_school_no_info, "field 'noInfoView'", NoInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySwipeRefreshLayout = null;
    target.noInfoView = null;
  }
}
