/*
 * Connects each @BindView field of LearnWareFragment to its view in the inflated layout and clears
 * those fields again; ButterKnife.bind creates the binding and unbind releases the references.
 */
package com.velmemex.educationapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.RoundProgressBar;

public class LearnWareFragment_ViewBinding<T extends LearnWareFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LearnWareFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is absent from the layout or
    // the view has another type, so the layout must contain all nine views.
    target.infoLl = Utils.findRequiredViewAsType(source, R.id.fragment_learn_ware_info_ll, "field 'infoLl'", LinearLayout.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.fragment_learn_ware_noinfoview, "field 'noInfoView'", NoInfoView.class);
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.learn_item_rpb, "field 'roundProgressBar'", RoundProgressBar.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.learn_item_progress_tv, "field 'progressTv'", TextView.class);
    target.courseNameTv = Utils.findRequiredViewAsType(source, R.id.learn_item_ware_name_tv, "field 'courseNameTv'", TextView.class);
    target.hasLearnTv = Utils.findRequiredViewAsType(source, R.id.learn_item_has_learn_tv, "field 'hasLearnTv'", TextView.class);
    target.allTableTv = Utils.findRequiredViewAsType(source, R.id.learn_item_all_title_tv, "field 'allTableTv'", TextView.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.learn_item_all_tv, "field 'allTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_learn_ware_rlv, "field 'recyclerView'", MeasureRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoLl = null;
    target.noInfoView = null;
    target.roundProgressBar = null;
    target.progressTv = null;
    target.courseNameTv = null;
    target.hasLearnTv = null;
    target.allTableTv = null;
    target.allTv = null;
    target.recyclerView = null;

    this.target = null;
  }
}
