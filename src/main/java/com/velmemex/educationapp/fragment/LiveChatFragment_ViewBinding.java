/*
 * Binds a LiveChatFragment's view fields to views found in a source view, wires four of them to
 * the fragment's single btnClick handler, and undoes all of it on unbind. The constructor looks up
 * every view with required lookups, so a layout missing any of these ids fails while binding
 * rather than later. The four clickable views are also kept in private fields because unbind must
 * detach their listeners. The fragment's own fields are nulled first and the target reference
 * last, so a second unbind call throws.
 */
package com.velmemex.educationapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.PasteEditText;

/**
 * T is bounded by LiveChatFragment so the constructor can assign that fragment's fields and call
 * its btnClick directly.
 */
public class LiveChatFragment_ViewBinding<T extends LiveChatFragment> implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings were already cleared, which
   * unbind checks for.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on the contentEt view; the three fields below
   * serve closeImg, emotionImg and sendTv the same way.
   */
  private View view2131624716;

  private View view2131624913;

  private View view2131624916;

  private View view2131624914;

  /**
   * Must run on the UI thread with source already inflated; every lookup is required, so a missing
   * id or a view of the wrong class raises an exception naming the field from the description
   * string.
   */
  @UiThread
  public LiveChatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.messageRl = Utils.findRequiredViewAsType(source, R.id.fragment_live_chat_message_rl, "field 'messageRl'", RelativeLayout.class);
    target.noLiveLl = Utils.findRequiredViewAsType(source, R.id.fragment_live_chat_no_live_ll, "field 'noLiveLl'", LinearLayout.class);
    target.noLiveTv = Utils.findRequiredViewAsType(source, R.id.fragment_live_chat_no_live_tv, "field 'noLiveTv'", TextView.class);
    // findRequiredView followed by castView, instead of one typed lookup, keeps the raw View for
    // the listener field while the typed copy goes into contentEt.
    View view = Utils.findRequiredView(source, R.id.fragment_live_chat_content_et, "field 'contentEt' and method 'btnClick'");
    target.contentEt = Utils.castView(view, R.id.fragment_live_chat_content_et, "field 'contentEt'", PasteEditText.class);
    view2131624716 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables itself,
    // then passes the view to doClick; all four listeners forward to the same btnClick, which has
    // to tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The message list id resolves to a RecyclerView, which is stored in the field named
    // mySwipeRefreshLayout.
    target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_live_chat_message_rlv, "field 'mySwipeRefreshLayout'", RecyclerView.class);
    target.memberTv = Utils.findRequiredViewAsType(source, R.id.fragment_live_chat_member_tv, "field 'memberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_live_close_img, "field 'closeImg' and method 'btnClick'");
    target.closeImg = Utils.castView(view, R.id.fragment_live_close_img, "field 'closeImg'", ImageView.class);
    view2131624913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.topRl = Utils.findRequiredViewAsType(source, R.id.fragment_live_top_rl, "field 'topRl'", RelativeLayout.class);
    target.topUserNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_live_user_name, "field 'topUserNameTv'", TextView.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.fragment_live_chat_top_head_rimg, "field 'topImage'", ImageView.class);
    target.topContentTv = Utils.findRequiredViewAsType(source, R.id.fragment_live_top_content_tv, "field 'topContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_live_chat_phiz_img, "field 'emotionImg' and method 'btnClick'");
    target.emotionImg = Utils.castView(view, R.id.fragment_live_chat_phiz_img, "field 'emotionImg'", ImageView.class);
    view2131624916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_live_chat_send_tv, "field 'sendTv' and method 'btnClick'");
    target.sendTv = Utils.castView(view, R.id.fragment_live_chat_send_tv, "field 'sendTv'", TextView.class);
    view2131624914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.chatLl = Utils.findRequiredViewAsType(source, R.id.fragment_bottom_chat_ll, "field 'chatLl'", LinearLayout.class);
    target.memberLl = Utils.findRequiredViewAsType(source, R.id.fragment_chat_member_ll, "field 'memberLl'", LinearLayout.class);
    // more is bound as a plain View with no cast, so any view class under that id is accepted.
    target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
    target.emojiIconContainer = Utils.findRequiredViewAsType(source, R.id.ll_face_container, "field 'emojiIconContainer'", LinearLayout.class);
    target.expressionViewpager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'expressionViewpager'", ViewPager.class);
  }

  /**
   * Nulls every bound field so the fragment holds no views once unbound; call it once, since a
   * second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageRl = null;
    target.noLiveLl = null;
    target.noLiveTv = null;
    target.contentEt = null;
    target.mySwipeRefreshLayout = null;
    target.memberTv = null;
    target.closeImg = null;
    target.topRl = null;
    target.topUserNameTv = null;
    target.topImage = null;
    target.topContentTv = null;
    target.emotionImg = null;
    target.sendTv = null;
    target.chatLl = null;
    target.memberLl = null;
    target.more = null;
    target.emojiIconContainer = null;
    target.expressionViewpager = null;

    // Listeners are removed from the views themselves because the anonymous listeners capture
    // target, and a view that outlives the binding would otherwise keep the fragment reachable.
    view2131624716.setOnClickListener(null);
    view2131624716 = null;
    view2131624913.setOnClickListener(null);
    view2131624913 = null;
    view2131624916.setOnClickListener(null);
    view2131624916 = null;
    view2131624914.setOnClickListener(null);
    view2131624914 = null;

    // Cleared last so the null check at the top rejects any repeated unbind.
    this.target = null;
  }
}
