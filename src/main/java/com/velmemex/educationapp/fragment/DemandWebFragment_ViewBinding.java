/*
 * Fills a DemandWebFragment's WebView and no-info placeholder from its layout and nulls them on
 * unbind. Both lookups need a view of the matching type at the given ID. unbind clears the fields
 * and then the target, so a second call throws IllegalStateException.
 */
package com.velmemex.educationapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.NoInfoView;

public class DemandWebFragment_ViewBinding<T extends DemandWebFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DemandWebFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_demand_web_webview, "field 'mWebView'", WebView.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.fragment_demand_web_noinfoview, "field 'noInfoView'", NoInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.noInfoView = null;

    this.target = null;
  }
}
