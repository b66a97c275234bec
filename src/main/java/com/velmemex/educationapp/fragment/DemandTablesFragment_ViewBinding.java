/*
 * Binds the views of a DemandTablesFragment and sends clicks on five of them to its btnClick
 * method. Each clickable view is found once and cast into its field. It is also kept in a private
 * field here, so unbind can remove its listener later. Clicks go through
 * DebouncingOnClickListener, so quick repeat clicks are ignored. btnClick receives the clicked
 * view and has to tell the five apart itself. unbind clears the fragment's twelve fields, removes
 * the five listeners and drops the target, and it must run only once.
 */
package com.velmemex.educationapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.NoInfoView;

public class DemandTablesFragment_ViewBinding<T extends DemandTablesFragment> implements Unbinder {
  protected T target;

  /**
   * These click-target references are held here as well as in the fragment. unbind nulls the
   * fragment's fields first and still needs these to detach the listeners.
   */
  private View practiceLlView;

  private View downLlView;

  private View outPracticeTvView;

  private View outDownTvView;

  private View allDownLoadTvView;

  @UiThread
  public DemandTablesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view. findRequiredView's description names both
    // the field and btnClick, so a missing view reports both.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_demand_tables_rlv, "field 'recyclerView'", RecyclerView.class);
    target.praAndDownLl = Utils.findRequiredViewAsType(source, R.id.fragment_course_ll, "field 'praAndDownLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_demand_tables_practice_ll, "field 'practiceLl' and method 'btnClick'");
    // castView fails with an error naming this field if the view at this ID is not a LinearLayout.
    target.practiceLl = Utils.castView(view, R.id.fragment_demand_tables_practice_ll, "field 'practiceLl'", LinearLayout.class);
    practiceLlView = view;
    // The anonymous listener captures target, which is why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_demand_tables_down_ll, "field 'downLl' and method 'btnClick'");
    target.downLl = Utils.castView(view, R.id.fragment_demand_tables_down_ll, "field 'downLl'", LinearLayout.class);
    downLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.practiceRl = Utils.findRequiredViewAsType(source, R.id.fragment_demand_tables_practice_rl, "field 'practiceRl'", RelativeLayout.class);
    target.downRl = Utils.findRequiredViewAsType(source, R.id.fragment_demand_tables_down_rl, "field 'downRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_demand_tables_practice_out_tv, "field 'outPracticeTv' and method 'btnClick'");
    target.outPracticeTv = Utils.castView(view, R.id.fragment_demand_tables_practice_out_tv, "field 'outPracticeTv'", TextView.class);
    outPracticeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_demand_tables_down_out_tv, "field 'outDownTv' and method 'btnClick'");
    target.outDownTv = Utils.castView(view, R.id.fragment_demand_tables_down_out_tv, "field 'outDownTv'", TextView.class);
    outDownTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.fragment_demand_tables_nv, "field 'noInfoView'", NoInfoView.class);
    target.wareListRl = Utils.findRequiredViewAsType(source, R.id.fragment_demand_tables_ware_rl, "field 'wareListRl'", RelativeLayout.class);
    // Last of the five clickable views. All five share the single btnClick handler.
    view = Utils.findRequiredView(source, R.id.download_all_tv, "field 'allDownLoadTv' and method 'btnClick'");
    target.allDownLoadTv = Utils.castView(view, R.id.download_all_tv, "field 'allDownLoadTv'", TextView.class);
    allDownLoadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.practice_and_down_ll, "field 'bottomLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.praAndDownLl = null;
    target.practiceLl = null;
    target.downLl = null;
    target.practiceRl = null;
    target.downRl = null;
    target.outPracticeTv = null;
    target.outDownTv = null;
    target.noInfoView = null;
    target.wareListRl = null;
    target.allDownLoadTv = null;
    target.bottomLl = null;

    // Detaching each listener releases the reference it holds to the fragment, so the views no
    // longer keep the fragment reachable.
    practiceLlView.setOnClickListener(null);
    practiceLlView = null;
    downLlView.setOnClickListener(null);
    downLlView = null;
    outPracticeTvView.setOnClickListener(null);
    outPracticeTvView = null;
    outDownTvView.setOnClickListener(null);
    outDownTvView = null;
    allDownLoadTvView.setOnClickListener(null);
    allDownLoadTvView = null;

    // target is cleared last, so any later unbind call throws at the null check.
    this.target = null;
  }
}
