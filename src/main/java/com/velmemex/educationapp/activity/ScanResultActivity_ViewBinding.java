/*
 * Binds the title view, result image and result text from a root view onto a ScanResultActivity.
 * unbind nulls them once; a second unbind throws because target is already null.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.TitleView;

public class ScanResultActivity_ViewBinding<T extends ScanResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScanResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id makes the lookup throw with a message naming the field, so the layout must
    // contain all three ids.
    target.titleview = Utils.findRequiredViewAsType(source, R.id.itleview, "field 'titleview'", TitleView.class);
    target.ivScanResult = Utils.findRequiredViewAsType(source, R.id.iv_scan_result, "field 'ivScanResult'", ImageView.class);
    target.tvScanResult = Utils.findRequiredViewAsType(source, R.id.tv_scan_result, "field 'tvScanResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleview = null;
    target.ivScanResult = null;
    target.tvScanResult = null;

    this.target = null;
  }
}
