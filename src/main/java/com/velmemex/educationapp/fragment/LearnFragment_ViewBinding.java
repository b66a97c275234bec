/*
 * Binds a LearnFragment's view fields to the views of an inflated layout and sends clicks from
 * eight of those views to the fragment's btnClick method, following ButterKnife's Unbinder
 * contract. The constructor finds each view by resource id under the source view, casts it to the
 * field's type and stores it on the target. Each clickable view also keeps a second reference in a
 * private field here. unbind undoes all of this: it clears every target field, detaches each
 * listener through those private references, and then drops the target, so it can succeed only
 * once.
 */
package com.velmemex.educationapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.TitleView;

/**
 * The bound type parameter lets a subclass of LearnFragment reuse this binding and still reach the
 * same package-visible fields.
 */
public class LearnFragment_ViewBinding<T extends LearnFragment> implements Unbinder {
  /**
   * Stays set until unbind finishes; a null value later means the bindings are already cleared.
   */
  protected T target;

  /**
   * Holds the same view as target.startBtn, because unbind nulls the target fields before it
   * removes listeners and still needs a way to reach each clickable view.
   */
  private View startBtnView;

  private View wareTvView;

  private View topWareTvView;

  private View handoutsTvView;

  private View topHandoutsTvView;

  private View practiceTvView;

  private View topPracticeTvView;

  private View changeCourseRlView;

  @UiThread
  public LearnFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws here instead of leaving the field null, and the
    // description string names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fragment_learn_titleview, "field 'titleView'", TitleView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.fragment_learn_top_rl, "field 'topRl'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_learn_scrollview, "field 'scrollView'", MainObservableScrollView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.fragment_learn_table_gv, "field 'gridView'", GridView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.fragment_learn_person_count_tv, "field 'countTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.fragment_learn_time_tv, "field 'timeTv'", TextView.class);
    // Lookup and cast run as separate steps because the untyped view is kept for the listener. The
    // description names both the field and the method, so a failure points at the binding that
    // caused it.
    view = Utils.findRequiredView(source, R.id.fragment_learn_start_btn, "field 'startBtn' and method 'btnClick'");
    target.startBtn = Utils.castView(view, R.id.fragment_learn_start_btn, "field 'startBtn'", Button.class);
    startBtnView = view;
    // ButterKnife's debouncing listener ignores a repeat click until its posted reset runs on the
    // main thread, so a fast double tap reaches btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views call this one handler, which has to tell them apart by p0's
        // id.
        target.btnClick(p0);
      }
    });
    // Bound as a plain View, with no cast and no click listener.
    target.wareView = Utils.findRequiredView(source, R.id.fragment_learn_ware_view, "field 'wareView'");
    view = Utils.findRequiredView(source, R.id.fragment_learn_ware_tv, "field 'wareTv' and method 'btnClick'");
    target.wareTv = Utils.castView(view, R.id.fragment_learn_ware_tv, "field 'wareTv'", TextView.class);
    wareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The top copy of the ware label gets its own listener but the same handler, so either label
    // triggers btnClick with its own view.
    view = Utils.findRequiredView(source, R.id.fragment_learn_ware_top_tv, "field 'topWareTv' and method 'btnClick'");
    target.topWareTv = Utils.castView(view, R.id.fragment_learn_ware_top_tv, "field 'topWareTv'", TextView.class);
    topWareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.topWareView = Utils.findRequiredView(source, R.id.fragment_learn_ware_top_view, "field 'topWareView'");
    target.handoutsView = Utils.findRequiredView(source, R.id.fragment_learn_handouts_view, "field 'handoutsView'");
    view = Utils.findRequiredView(source, R.id.fragment_learn_handouts_tv, "field 'handoutsTv' and method 'btnClick'");
    target.handoutsTv = Utils.castView(view, R.id.fragment_learn_handouts_tv, "field 'handoutsTv'", TextView.class);
    handoutsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_learn_handouts_top_tv, "field 'topHandoutsTv' and method 'btnClick'");
    target.topHandoutsTv = Utils.castView(view, R.id.fragment_learn_handouts_top_tv, "field 'topHandoutsTv'", TextView.class);
    topHandoutsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.topHandoutsView = Utils.findRequiredView(source, R.id.fragment_learn_handouts_top_view, "field 'topHandoutsView'");
    target.practiceView = Utils.findRequiredView(source, R.id.fragment_learn_practice_view, "field 'practiceView'");
    view = Utils.findRequiredView(source, R.id.fragment_learn_practice_tv, "field 'practiceTv' and method 'btnClick'");
    target.practiceTv = Utils.castView(view, R.id.fragment_learn_practice_tv, "field 'practiceTv'", TextView.class);
    practiceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_learn_practice_top_tv, "field 'topPracticeTv' and method 'btnClick'");
    target.topPracticeTv = Utils.castView(view, R.id.fragment_learn_practice_top_tv, "field 'topPracticeTv'", TextView.class);
    topPracticeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.topPracticeView = Utils.findRequiredView(source, R.id.fragment_learn_practice_top_view, "field 'topPracticeView'");
    // The listener is set on the whole RelativeLayout, so a tap anywhere inside it reaches
    // btnClick with the layout as the view.
    view = Utils.findRequiredView(source, R.id.fragment_learn_change_course_rl, "field 'changeCourseRl' and method 'btnClick'");
    target.changeCourseRl = Utils.castView(view, R.id.fragment_learn_change_course_rl, "field 'changeCourseRl'", RelativeLayout.class);
    changeCourseRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // Fields are assigned in order, so an exception at any earlier lookup leaves the target partly
    // bound, with this field still unset.
    target.courseNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_learn_course_name_tv, "field 'courseNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after the target was cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the fragment outlive its view hierarchy without holding its views.
    target.titleView = null;
    target.topRl = null;
    target.scrollView = null;
    target.gridView = null;
    target.countTv = null;
    target.timeTv = null;
    target.startBtn = null;
    target.wareView = null;
    target.wareTv = null;
    target.topWareTv = null;
    target.topWareView = null;
    target.handoutsView = null;
    target.handoutsTv = null;
    target.topHandoutsTv = null;
    target.topHandoutsView = null;
    target.practiceView = null;
    target.practiceTv = null;
    target.topPracticeTv = null;
    target.topPracticeView = null;
    target.changeCourseRl = null;
    target.courseNameTv = null;

    // Each anonymous listener captures target, so removing it keeps the views from pointing back
    // at the fragment.
    startBtnView.setOnClickListener(null);
    startBtnView = null;
    wareTvView.setOnClickListener(null);
    wareTvView = null;
    topWareTvView.setOnClickListener(null);
    topWareTvView = null;
    handoutsTvView.setOnClickListener(null);
    handoutsTvView = null;
    topHandoutsTvView.setOnClickListener(null);
    topHandoutsTvView = null;
    practiceTvView.setOnClickListener(null);
    practiceTvView = null;
    topPracticeTvView.setOnClickListener(null);
    topPracticeTvView = null;
    changeCourseRlView.setOnClickListener(null);
    changeCourseRlView = null;

    // Cleared last, which makes a later unbind call hit the guard above.
    this.target = null;
  }
}
