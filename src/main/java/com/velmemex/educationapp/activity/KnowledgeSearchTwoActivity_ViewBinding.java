/*
 * ButterKnife binding for KnowledgeSearchTwoActivity. The constructor finds three views in source
 * by id and assigns them to the activity's fields, and findRequiredViewAsType checks that each one
 * exists and has the expected type. unbind later nulls those fields and the target, so it can run
 * only once after construction.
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

public class KnowledgeSearchTwoActivity_ViewBinding<T extends KnowledgeSearchTwoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KnowledgeSearchTwoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleview = Utils.findRequiredViewAsType(source, R.id.itleview, "field 'titleview'", TitleView.class);
    target.knowledgeSearchRecyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.knowledge_search_recyclerView_two, "field 'knowledgeSearchRecyclerViewTwo'", MySwipeRefreshLayout.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.activity_knowledge_search_two_noinfoview, "field 'noInfoView'", NoInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleview = null;
    target.knowledgeSearchRecyclerViewTwo = null;
    target.noInfoView = null;

    this.target = null;
  }
}
