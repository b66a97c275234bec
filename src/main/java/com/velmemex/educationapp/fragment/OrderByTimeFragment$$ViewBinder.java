/*
 * Binds the views that OrderByTimeFragment uses: bind looks up each id in the inflated layout and
 * assigns it to the matching package-visible field, and unbind clears the same fields. The
 * fragment's ButterKnife.bind(this, view) call in onCreateView runs bind, so these fields can be
 * used only after that call.
 */
package com.velmemex.educationapp.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import com.velmemex.educationapp.caledar.CircleTextView;
import com.velmemex.educationapp.util.ListViewUtil;

public class OrderByTimeFragment$$ViewBinder<T extends OrderByTimeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is not present under source, and castView converts the
   * view to the field's declared type. The quoted field name is only used in the message of such a
   * failure.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.show_year_view, "field 'showYearView'");
    target.showYearView = finder.castView(view, R.id.show_year_view, "field 'showYearView'");
    view = finder.findRequiredView(source, R.id.show_month_view, "field 'showMonthView'");
    target.showMonthView = finder.castView(view, R.id.show_month_view, "field 'showMonthView'");
    view = finder.findRequiredView(source, R.id.show_week_view, "field 'showWeekView'");
    target.showWeekView = finder.castView(view, R.id.show_week_view, "field 'showWeekView'");
    view = finder.findRequiredView(source, R.id.order_by_time_no_view, "field 'noInternetAndInfoView'");
    target.noInternetAndInfoView = finder.castView(view, R.id.order_by_time_no_view, "field 'noInternetAndInfoView'");
    view = finder.findRequiredView(source, R.id.lv_course, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_course, "field 'listView'");
    view = finder.findRequiredView(source, R.id.sl_view, "field 'sl_view'");
    target.sl_view = finder.castView(view, R.id.sl_view, "field 'sl_view'");
    view = finder.findRequiredView(source, R.id.now_circle_view, "field 'now_circle_view'");
    target.now_circle_view = finder.castView(view, R.id.now_circle_view, "field 'now_circle_view'");
  }

  /**
   * Nulling every bound field drops the fragment's references to the old view hierarchy. Any
   * access to these fields afterwards sees null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.showYearView = null;
    target.showMonthView = null;
    target.showWeekView = null;
    target.noInternetAndInfoView = null;
    target.listView = null;
    target.sl_view = null;
    target.now_circle_view = null;
  }
}
