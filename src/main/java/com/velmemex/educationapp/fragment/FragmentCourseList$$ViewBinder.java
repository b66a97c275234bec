/*
 * Binds a FragmentCourseList's view fields and its btnClick handler to the inflated layout. bind
 * looks up each id in the source view, casts it to the field's type and stores it on the target.
 * Six of the ten views also get a click listener that forwards to target.btnClick, which branches
 * on the view id. unbind sets all ten fields back to null, so bind must run before the fragment
 * reads any bound field.
 */
package com.velmemex.educationapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmemex.educationapp.R;

public class FragmentCourseList$$ViewBinder<T extends FragmentCourseList> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from source. The description string names the
   * field and method, so that failure says which binding broke. The single local view is reused
   * for every lookup, so each listener attaches to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_course_zlv, "field 'courseLV'");
    target.courseLV = finder.castView(view, R.id.fragment_course_zlv, "field 'courseLV'");
    view = finder.findRequiredView(source, R.id.fragment_practice_rl, "field 'practiceRl'");
    target.practiceRl = finder.castView(view, R.id.fragment_practice_rl, "field 'practiceRl'");
    view = finder.findRequiredView(source, R.id.fragment_down_rl, "field 'downRl'");
    target.downRl = finder.castView(view, R.id.fragment_down_rl, "field 'downRl'");
    view = finder.findRequiredView(source, R.id.fragment_practice_in_tv, "field 'practiceTv' and method 'btnClick'");
    target.practiceTv = finder.castView(view, R.id.fragment_practice_in_tv, "field 'practiceTv'");
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick runs. Each
    // listener passes the clicked view on, so btnClick can tell the six sources apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_practice_ll, "field 'practiceLl' and method 'btnClick'");
    target.practiceLl = finder.castView(view, R.id.fragment_practice_ll, "field 'practiceLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_down_ll, "field 'downLl' and method 'btnClick'");
    target.downLl = finder.castView(view, R.id.fragment_down_ll, "field 'downLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_practice_out_tv, "field 'practiceOutTv' and method 'btnClick'");
    target.practiceOutTv = finder.castView(view, R.id.fragment_practice_out_tv, "field 'practiceOutTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_down_out_tv, "field 'downOutTv' and method 'btnClick'");
    target.downOutTv = finder.castView(view, R.id.fragment_down_out_tv, "field 'downOutTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.download_all_tv, "field 'downLoadAllTv' and method 'btnClick'");
    target.downLoadAllTv = finder.castView(view, R.id.download_all_tv, "field 'downLoadAllTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    // practiceAndDownLl is bound without a listener; the fragment only toggles its visibility for
    // audition mode.
    view = finder.findRequiredView(source, R.id.fragment_course_ll, "field 'practiceAndDownLl'");
    target.practiceAndDownLl = finder.castView(view, R.id.fragment_course_ll, "field 'practiceAndDownLl'");
  }

  /**
   * Clearing every field drops the fragment's references to the view hierarchy; after this any
   * read of these fields yields null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.courseLV = null;
    target.practiceRl = null;
    target.downRl = null;
    target.practiceTv = null;
    target.practiceLl = null;
    target.downLl = null;
    target.practiceOutTv = null;
    target.downOutTv = null;
    target.downLoadAllTv = null;
    target.practiceAndDownLl = null;
  }
}
