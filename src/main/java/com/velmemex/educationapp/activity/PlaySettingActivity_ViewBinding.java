/*
 * Binds PlaySettingActivity's three toggles, the definition row and the definition label to its
 * fields. A click on the row is sent to the activity's onClick through a debouncing listener,
 * which drops repeat clicks that arrive in quick succession. unbind sets every field to null,
 * removes that listener and may run only once.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.zcw.togglebutton.ToggleButton;

public class PlaySettingActivity_ViewBinding<T extends PlaySettingActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the definition row so unbind can remove its click listener after the target's field is
   * cleared.
   */
  private View view2131231554;

  @UiThread
  public PlaySettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mobileNetToggleBtn = Utils.findRequiredViewAsType(source, R.id.play_setting_mobile_net_toggleBtn, "field 'mobileNetToggleBtn'", ToggleButton.class);
    target.autoPlayToggleBtn = Utils.findRequiredViewAsType(source, R.id.play_setting_auto_play_toggleBtn, "field 'autoPlayToggleBtn'", ToggleButton.class);
    target.jumpHeadToggleBtn = Utils.findRequiredViewAsType(source, R.id.play_setting_jump_head_toggleBtn, "field 'jumpHeadToggleBtn'", ToggleButton.class);
    // One lookup serves both the definitionRl field and the click listener, so the message names
    // both.
    view = Utils.findRequiredView(source, R.id.play_setting_definition_rl, "field 'definitionRl' and method 'onClick'");
    target.definitionRl = Utils.castView(view, R.id.play_setting_definition_rl, "field 'definitionRl'", RelativeLayout.class);
    view2131231554 = view;
    // The listener captures target, which is why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.definitionTv = Utils.findRequiredViewAsType(source, R.id.play_setting_definition_tv, "field 'definitionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mobileNetToggleBtn = null;
    target.autoPlayToggleBtn = null;
    target.jumpHeadToggleBtn = null;
    target.definitionRl = null;
    target.definitionTv = null;

    view2131231554.setOnClickListener(null);
    view2131231554 = null;

    this.target = null;
  }
}
