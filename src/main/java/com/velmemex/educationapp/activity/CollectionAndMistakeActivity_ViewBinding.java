/*
 * Connects CollectionAndMistakeActivity's fields to views found under a given root view and sends
 * clicks on the three section headers to btnClick. The constructor looks up each field's view by
 * id. For the three headers it also keeps the view in a field of its own so the listener can be
 * removed later. unbind reverses this: it nulls every bound field, detaches the three click
 * listeners and drops the target, so a second call throws IllegalStateException.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

public class CollectionAndMistakeActivity_ViewBinding<T extends CollectionAndMistakeActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks the binding as
   * already released.
   */
  protected T target;

  /**
   * Each of these three fields holds one header view that carries a click listener, kept so unbind
   * can set that listener back to null.
   */
  private View view2131230771;

  private View view2131230788;

  private View view2131230778;

  /**
   * Meant for the UI thread. The findRequired lookups fail when an id is absent or, in the typed
   * form, when the view has another class; the quoted text names the field, and method where there
   * is one, for that error.
   */
  @UiThread
  public CollectionAndMistakeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_collection_titleview, "field 'titleView'", TitleView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_collection_slv, "field 'scrollView'", MainObservableScrollView.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.activity_collection_noinfoview, "field 'noInfoView'", NoInfoView.class);
    target.wareLl = Utils.findRequiredViewAsType(source, R.id.activity_collection_ware_ll, "field 'wareLl'", LinearLayout.class);
    // Header views are fetched untyped first and then cast for the field, so the same view can
    // also be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.activity_collection_ware_click_rl, "field 'wareClickRl' and method 'btnClick'");
    target.wareClickRl = Utils.castView(view, R.id.activity_collection_ware_click_rl, "field 'wareClickRl'", RelativeLayout.class);
    view2131230788 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which passes
    // the clicked view to btnClick so its id selects the section.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.wareDownImg = Utils.findRequiredViewAsType(source, R.id.activity_collection_ware_down_img, "field 'wareDownImg'", ImageView.class);
    // The divider fields are plain View, so no class check is made for them.
    target.wareView = Utils.findRequiredView(source, R.id.activity_collection_ware_view, "field 'wareView'");
    target.wareRecycleViewLl = Utils.findRequiredViewAsType(source, R.id.activity_collection_ware_recycleview_ll, "field 'wareRecycleViewLl'", LinearLayout.class);
    target.wareRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_collection_ware_rlv, "field 'wareRecycleView'", MeasureRecyclerView.class);
    target.examLl = Utils.findRequiredViewAsType(source, R.id.activity_collection_exam_ll, "field 'examLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_collection_exam_click_rl, "field 'examClickRl' and method 'btnClick'");
    target.examClickRl = Utils.castView(view, R.id.activity_collection_exam_click_rl, "field 'examClickRl'", RelativeLayout.class);
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.examDownImg = Utils.findRequiredViewAsType(source, R.id.activity_collection_exam_dowm_img, "field 'examDownImg'", ImageView.class);
    target.examView = Utils.findRequiredView(source, R.id.activity_collection_exam_view, "field 'examView'");
    target.examRecycleViewLl = Utils.findRequiredViewAsType(source, R.id.activity_collection_exam_recycleview_ll, "field 'examRecycleViewLl'", LinearLayout.class);
    target.examRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_collection_exam_rlv, "field 'examRecycleView'", MeasureRecyclerView.class);
    target.mockLl = Utils.findRequiredViewAsType(source, R.id.activity_collection_mock_ll, "field 'mockLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_collection_mock_click_rl, "field 'mockClickRl' and method 'btnClick'");
    target.mockClickRl = Utils.castView(view, R.id.activity_collection_mock_click_rl, "field 'mockClickRl'", RelativeLayout.class);
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.mockDownImg = Utils.findRequiredViewAsType(source, R.id.activity_collection_mock_dowm_img, "field 'mockDownImg'", ImageView.class);
    target.mockView = Utils.findRequiredView(source, R.id.activity_collection_mock_view, "field 'mockView'");
    target.mockRecycleViewLl = Utils.findRequiredViewAsType(source, R.id.activity_collection_mock_recycleview_ll, "field 'mockRecycleViewLl'", LinearLayout.class);
    target.mockRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_collection_mock_rlv, "field 'mockRecycleView'", MeasureRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.scrollView = null;
    target.noInfoView = null;
    target.wareLl = null;
    target.wareClickRl = null;
    target.wareDownImg = null;
    target.wareView = null;
    target.wareRecycleViewLl = null;
    target.wareRecycleView = null;
    target.examLl = null;
    target.examClickRl = null;
    target.examDownImg = null;
    target.examView = null;
    target.examRecycleViewLl = null;
    target.examRecycleView = null;
    target.mockLl = null;
    target.mockClickRl = null;
    target.mockDownImg = null;
    target.mockView = null;
    target.mockRecycleViewLl = null;
    target.mockRecycleView = null;

    // Listeners are removed through the stored header views, because the matching activity fields
    // were nulled just above.
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;

    // Nulling target last is what arms the already-cleared check at the top of this method.
    this.target = null;
  }
}
