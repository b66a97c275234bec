/*
 * Binds PastQuestionsActivity's title view, the swipe-refresh list and the no-info view to its
 * fields. unbind sets all three fields to null and may run only once. No click listeners are
 * attached here, so unbind has none to remove.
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

public class PastQuestionsActivity_ViewBinding<T extends PastQuestionsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PastQuestionsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the view is missing or has another type, and the message
    // names the field.
    target.itleview = Utils.findRequiredViewAsType(source, R.id.itleview, "field 'itleview'", TitleView.class);
    target.pastQuestionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.past_questions_recyclerView, "field 'pastQuestionsRecyclerView'", MySwipeRefreshLayout.class);
    target.pastQuestionsNoInfoNv = Utils.findRequiredViewAsType(source, R.id.past_questions_no_info_nv, "field 'pastQuestionsNoInfoNv'", NoInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itleview = null;
    target.pastQuestionsRecyclerView = null;
    target.pastQuestionsNoInfoNv = null;

    this.target = null;
  }
}
