/*
 * Binds the message list screen's views into a MessageListActivity. The constructor looks up every
 * required view in the source layout, assigns each to a field of the target, and wires both
 * clickable header rows to the target's btnClick through debouncing listeners. The two clickable
 * views are also kept in this class so unbind can detach their listeners later. unbind may run
 * only once after construction; it clears the target's fields and this binding's own references so
 * the activity's views can be released.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MySwipeRefreshLayout;
import com.velmemex.educationapp.view.NoInfoView;

public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings have already been
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this row's click listener; systemLlView below does the same for
   * the other row.
   */
  private View remindLlView;

  private View systemLlView;

  @UiThread
  public MessageListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and the method if the id is missing
    // from the layout, so a layout change fails at once rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.activity_message_list_remind_click_ll, "field 'remindLl' and method 'btnClick'");
    target.remindLl = Utils.castView(view, R.id.activity_message_list_remind_click_ll, "field 'remindLl'", LinearLayout.class);
    remindLlView = view;
    // The debouncing listener ignores further clicks until the previous one has been dispatched,
    // so a fast double tap calls btnClick once. Both rows share btnClick, which must tell them
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.remindImg = Utils.findRequiredViewAsType(source, R.id.activity_message_list_remind_img, "field 'remindImg'", ImageView.class);
    target.remindTv = Utils.findRequiredViewAsType(source, R.id.activity_message_list_remind_tv, "field 'remindTv'", TextView.class);
    target.remindCountTv = Utils.findRequiredViewAsType(source, R.id.activity_message_list_remind_count_tv, "field 'remindCountTv'", TextView.class);
    target.remindSrl = Utils.findRequiredViewAsType(source, R.id.activity_message_list_remind_srl, "field 'remindSrl'", MySwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_message_list_system_click_ll, "field 'systemLl' and method 'btnClick'");
    target.systemLl = Utils.castView(view, R.id.activity_message_list_system_click_ll, "field 'systemLl'", LinearLayout.class);
    systemLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.systemImg = Utils.findRequiredViewAsType(source, R.id.activity_message_list_system_img, "field 'systemImg'", ImageView.class);
    target.systemCountTv = Utils.findRequiredViewAsType(source, R.id.activity_message_list_system_count_tv, "field 'systemCountTv'", TextView.class);
    target.systemTv = Utils.findRequiredViewAsType(source, R.id.activity_message_list_system_tv, "field 'systemTv'", TextView.class);
    target.systemSrl = Utils.findRequiredViewAsType(source, R.id.activity_message_list_system_srl, "field 'systemSrl'", MySwipeRefreshLayout.class);
    target.remindNoInfoView = Utils.findRequiredViewAsType(source, R.id.activity_message_list_remind_noinfoview, "field 'remindNoInfoView'", NoInfoView.class);
    target.systemNoInfoView = Utils.findRequiredViewAsType(source, R.id.activity_message_list_system_noinfoview, "field 'systemNoInfoView'", NoInfoView.class);
    target.remindAllLl = Utils.findRequiredViewAsType(source, R.id.activity_message_list_remind_ll, "field 'remindAllLl'", LinearLayout.class);
    target.systemAllLl = Utils.findRequiredViewAsType(source, R.id.activity_message_list_system_ll, "field 'systemAllLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call would otherwise reach setOnClickListener on already-nulled views; the explicit
    // exception gives a clear message instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.remindLl = null;
    target.remindImg = null;
    target.remindTv = null;
    target.remindCountTv = null;
    target.remindSrl = null;
    target.systemLl = null;
    target.systemImg = null;
    target.systemCountTv = null;
    target.systemTv = null;
    target.systemSrl = null;
    target.remindNoInfoView = null;
    target.systemNoInfoView = null;
    target.remindAllLl = null;
    target.systemAllLl = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    remindLlView.setOnClickListener(null);
    remindLlView = null;
    systemLlView.setOnClickListener(null);
    systemLlView = null;

    this.target = null;
  }
}
