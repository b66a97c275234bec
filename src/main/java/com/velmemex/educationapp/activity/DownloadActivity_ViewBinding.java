/*
 * Connects DownloadActivity's bound fields and its click handler to the views of a layout. The
 * constructor looks up each required view by ID, casts it to the field's type and stores it in the
 * target, and gives the three clickable views a debouncing listener that forwards to
 * target.onClick. unbind reverses this, clearing every field and listener, and may run only once.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;

public class DownloadActivity_ViewBinding<T extends DownloadActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * These three views received click listeners and are kept so unbind can remove them.
   */
  private View view2131231073;

  private View view2131231072;

  private View view2131231069;

  @UiThread
  public DownloadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this ID; castView then
    // checks the view against the field's type.
    view = Utils.findRequiredView(source, R.id.download_space_tv, "field 'downloadSpaceTv' and method 'onClick'");
    target.downloadSpaceTv = Utils.castView(view, R.id.download_space_tv, "field 'downloadSpaceTv'", TextView.class);
    view2131231073 = view;
    // All three listeners call the activity's single onClick, which branches on the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_pause_all_btn, "field 'pauseAllTv' and method 'onClick'");
    target.pauseAllTv = Utils.castView(view, R.id.download_pause_all_btn, "field 'pauseAllTv'", TextView.class);
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.downloadingRv = Utils.findRequiredViewAsType(source, R.id.download_downloading_rv, "field 'downloadingRv'", MeasureRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.download_delete_all_btn, "field 'deleteAllTv' and method 'onClick'");
    target.deleteAllTv = Utils.castView(view, R.id.download_delete_all_btn, "field 'deleteAllTv'", TextView.class);
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.downloadDoneRv = Utils.findRequiredViewAsType(source, R.id.download_done_rv, "field 'downloadDoneRv'", MeasureRecyclerView.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.activity_download_noinfoview, "field 'noInfoView'", NoInfoView.class);
    target.mainObservableScrollView = Utils.findRequiredViewAsType(source, R.id.activity_download_scrollview, "field 'mainObservableScrollView'", MainObservableScrollView.class);
    target.downloadingLl = Utils.findRequiredViewAsType(source, R.id.activity_download_downloading_ll, "field 'downloadingLl'", LinearLayout.class);
    target.finishLl = Utils.findRequiredViewAsType(source, R.id.activity_download_finish_ll, "field 'finishLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.downloadSpaceTv = null;
    target.pauseAllTv = null;
    target.downloadingRv = null;
    target.deleteAllTv = null;
    target.downloadDoneRv = null;
    target.noInfoView = null;
    target.mainObservableScrollView = null;
    target.downloadingLl = null;
    target.finishLl = null;

    // Removing the listeners matters because each anonymous listener captured the activity as
    // target.
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;

    this.target = null;
  }
}
