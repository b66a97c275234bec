/*
 * Looks up ExamCalendarActivity's year label, two arrows, list and no-info view in the source view
 * and assigns them to its fields, failing if any is missing or has the wrong type. Both arrows
 * forward taps to the activity's single onClick, which tells them apart by view id. The two arrow
 * views are kept so unbind can later remove their listeners. unbind nulls every field and the
 * target, so it may run only once.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.NoInfoView;

public class ExamCalendarActivity_ViewBinding<T extends ExamCalendarActivity> implements Unbinder {
  protected T target;

  private View view2131231083;

  private View view2131231085;

  @UiThread
  public ExamCalendarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.exam_calendar_year_tv, "field 'yearTv'", TextView.class);
    // The arrow is fetched as a plain View so it can be both cast into leftImg and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.exam_calendar_left_img, "field 'leftImg' and method 'onClick'");
    target.leftImg = Utils.castView(view, R.id.exam_calendar_left_img, "field 'leftImg'", ImageView.class);
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_calendar_right_img, "field 'rightImg' and method 'onClick'");
    target.rightImg = Utils.castView(view, R.id.exam_calendar_right_img, "field 'rightImg'", ImageView.class);
    view2131231085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.examRv = Utils.findRequiredViewAsType(source, R.id.exam_calendar_rv, "field 'examRv'", RecyclerView.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.exam_calendar_no_info_nv, "field 'noInfoView'", NoInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yearTv = null;
    target.leftImg = null;
    target.rightImg = null;
    target.examRv = null;
    target.noInfoView = null;

    // Listeners are removed so the arrows no longer reach into the released activity.
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131231085.setOnClickListener(null);
    view2131231085 = null;

    this.target = null;
  }
}
