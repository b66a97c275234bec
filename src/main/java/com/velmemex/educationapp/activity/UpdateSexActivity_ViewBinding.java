/*
 * Binds the UpdateSexActivity target's three image views and three row layouts by resource id, and
 * wires each row to the target's onClick through a debouncing listener. The constructor does all
 * lookups and must run on the UI thread. unbind reverses the work: it clears the target's fields,
 * detaches the listeners and may be called only once.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

public class UpdateSexActivity_ViewBinding<T extends UpdateSexActivity> implements Unbinder {
  protected T target;

  /**
   * Row views are kept in fields like this one only so unbind can remove their click listeners.
   * The image views need no such handle.
   */
  private View view2131231508;

  private View view2131231752;

  private View view2131231003;

  @UiThread
  public UpdateSexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.manImg = Utils.findRequiredViewAsType(source, R.id.man_img, "field 'manImg'", ImageView.class);
    // The row is fetched as a plain View first because the same instance both fills the field and
    // receives the listener. A missing id makes the lookup fail instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.man_rl, "field 'manRl' and method 'onClick'");
    target.manRl = Utils.castView(view, R.id.man_rl, "field 'manRl'", RelativeLayout.class);
    view2131231508 = view;
    // All three rows share target.onClick, which must tell them apart by view id. The debouncing
    // base drops a click that arrives too soon after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wumanImg = Utils.findRequiredViewAsType(source, R.id.wuman_img, "field 'wumanImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wuman_rl, "field 'wumanRl' and method 'onClick'");
    target.wumanRl = Utils.castView(view, R.id.wuman_rl, "field 'wumanRl'", RelativeLayout.class);
    view2131231752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baomiImg = Utils.findRequiredViewAsType(source, R.id.baomi_img, "field 'baomiImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.baomi_rl, "field 'baomiRl' and method 'onClick'");
    target.baomiRl = Utils.castView(view, R.id.baomi_rl, "field 'baomiRl'", RelativeLayout.class);
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so the binding cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.manImg = null;
    target.manRl = null;
    target.wumanImg = null;
    target.wumanRl = null;
    target.baomiImg = null;
    target.baomiRl = null;

    // Each row loses its listener before its field is dropped, so the views no longer call back
    // into the activity.
    view2131231508.setOnClickListener(null);
    view2131231508 = null;
    view2131231752.setOnClickListener(null);
    view2131231752 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;

    this.target = null;
  }
}
