/*
 * Connects UpdateNameActivity's ButterKnife fields to views in a layout. The constructor looks up
 * the title view, the name field and the close image, and wires the close image's clicks to
 * btnClick. unbind reverses this, nulling the fields and removing the listener so the views are no
 * longer held.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.TitleView;

public class UpdateNameActivity_ViewBinding<T extends UpdateNameActivity> implements Unbinder {
  protected T target;

  private View view2131230986;

  @UiThread
  public UpdateNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.update_name_title_view, "field 'titleView'", TitleView.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.update_name_edt, "field 'nameEdt'", EditText.class);
    // The close image is looked up once for both the field and the click handler, and the view is
    // kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.activity_update_name_close_img, "field 'closeImg' and method 'btnClick'");
    target.closeImg = Utils.castView(view, R.id.activity_update_name_close_img, "field 'closeImg'", ImageView.class);
    view2131230986 = view;
    // Clicks go through a debouncing listener before reaching btnClick.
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.nameEdt = null;
    target.closeImg = null;

    view2131230986.setOnClickListener(null);
    view2131230986 = null;

    this.target = null;
  }
}
