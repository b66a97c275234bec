/*
 * Looks up the three required views in the source view by id, casts them and assigns them to the
 * activity's fields. unbind nulls those fields and drops the target, and a second unbind call
 * throws.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.FancyCoverFlow.FancyCoverFlow;
import com.velmemex.educationapp.view.TitleView;

public class SchoolActivity_ViewBinding<T extends SchoolActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SchoolActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_choose_school_titleview, "field 'titleView'", TitleView.class);
    target.fancyCoverFlow = Utils.findRequiredViewAsType(source, R.id.school_fancyCoverFlow, "field 'fancyCoverFlow'", FancyCoverFlow.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.school_bottom_ll, "field 'indicatorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because the target reference is cleared at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.fancyCoverFlow = null;
    target.indicatorLayout = null;

    this.target = null;
  }
}
