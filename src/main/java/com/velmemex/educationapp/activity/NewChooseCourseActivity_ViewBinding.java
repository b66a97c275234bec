/*
 * Binds the NewChooseCourseActivity layout's views to the activity's fields and sends clicks on
 * the relative layout to the activity's btnClick method. unbind undoes this and may run only once
 * per binding.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

public class NewChooseCourseActivity_ViewBinding<T extends NewChooseCourseActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable layout so unbind can still remove its listener after the target's field
   * has been set to null.
   */
  private View view2131231042;

  @UiThread
  public NewChooseCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choose_course_new_srl, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choose_course_new_rl, "field 'relativeLayout' and method 'btnClick'");
    target.relativeLayout = Utils.castView(view, R.id.choose_course_new_rl, "field 'relativeLayout'", RelativeLayout.class);
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.relativeLayout = null;

    view2131231042.setOnClickListener(null);
    view2131231042 = null;

    this.target = null;
  }
}
