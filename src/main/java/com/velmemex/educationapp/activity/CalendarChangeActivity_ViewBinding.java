/*
 * Wires the calendar screen's views into the activity's fields and sends clicks on the today label
 * to the activity's onClick; unbind undoes all of it. The constructor looks up each required view
 * in the source view and casts it to the field's type. The lookup helpers throw if an id is
 * missing or has the wrong type, so the layout must hold every one of these views. unbind must run
 * after the constructor and only once; it clears every field, detaches the listener and drops the
 * target.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.CustomViewPager;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

public class CalendarChangeActivity_ViewBinding<T extends CalendarChangeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.txtToday so that unbind can still detach the click listener after it
   * has set the activity's field to null.
   */
  private View txtTodayView;

  @UiThread
  public CalendarChangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_calendar_titleview, "field 'titleView'", TitleView.class);
    target.activityCalendarTxtYear = Utils.findRequiredViewAsType(source, R.id.activity_calendar_txt_year, "field 'activityCalendarTxtYear'", TextView.class);
    View view;
    // Looked up as a plain View so that one lookup both fills the field and carries the listener;
    // the description string goes into the error thrown if the view is absent.
    view = Utils.findRequiredView(source, R.id.activity_calendar_txt_today, "field 'txtToday' and method 'onClick'");
    target.txtToday = Utils.castView(view, R.id.activity_calendar_txt_today, "field 'txtToday'", TextView.class);
    txtTodayView = view;
    // The debouncing listener filters out rapid repeat taps before it forwards a click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.calendarVp = Utils.findRequiredViewAsType(source, R.id.activity_calendar_vp, "field 'calendarVp'", ViewPager.class);
    target.calendarLyDay = Utils.findRequiredViewAsType(source, R.id.activity_calendar_ly_day, "field 'calendarLyDay'", LinearLayout.class);
    target.monthVp = Utils.findRequiredViewAsType(source, R.id.activity_calendar_viewpager, "field 'monthVp'", CustomViewPager.class);
    target.containLl = Utils.findRequiredViewAsType(source, R.id.activity_calendar_container, "field 'containLl'", LinearLayout.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.activity_calendar_month_tv, "field 'monthTv'", TextView.class);
    target.subjectRv = Utils.findRequiredViewAsType(source, R.id.activity_calendar_subject_rv, "field 'subjectRv'", MeasureRecyclerView.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.activity_calendar_no_info_nv, "field 'noInfoView'", NoInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.activityCalendarTxtYear = null;
    target.txtToday = null;
    target.calendarVp = null;
    target.calendarLyDay = null;
    target.monthVp = null;
    target.containLl = null;
    target.monthTv = null;
    target.subjectRv = null;
    target.noInfoView = null;

    txtTodayView.setOnClickListener(null);
    txtTodayView = null;

    this.target = null;
  }
}
