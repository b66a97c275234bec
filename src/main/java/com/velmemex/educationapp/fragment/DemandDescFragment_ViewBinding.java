/*
 * Fills a DemandDescFragment's seven course-detail views from its inflated layout and clears them
 * on unbind. Each view is looked up by resource ID and must exist with the field's type. A layout
 * missing one of these IDs therefore fails at bind time instead of leaving a null field. unbind
 * nulls every field and then the target, so it may run only once, and a second call throws
 * IllegalStateException.
 */
package com.velmemex.educationapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

import org.kymjs.kjframe.widget.RoundImageView;

public class DemandDescFragment_ViewBinding<T extends DemandDescFragment> implements Unbinder {
  /**
   * The fragment whose fields this binding fills. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public DemandDescFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.courseNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_demand_desc_course_name_tv, "field 'courseNameTv'", TextView.class);
    target.peopleCountTv = Utils.findRequiredViewAsType(source, R.id.fragment_demand_desc_course_people_count_tv, "field 'peopleCountTv'", TextView.class);
    target.teacherImg = Utils.findRequiredViewAsType(source, R.id.fragment_demand_desc_roundImageView, "field 'teacherImg'", RoundImageView.class);
    target.teacherNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_demand_desc_teacher_name_tv, "field 'teacherNameTv'", TextView.class);
    target.courseCountTv = Utils.findRequiredViewAsType(source, R.id.fragment_demand_desc_course_count_tv, "field 'courseCountTv'", TextView.class);
    target.teacherDescTv = Utils.findRequiredViewAsType(source, R.id.fragment_demand_desc_teacher_desc_tv, "field 'teacherDescTv'", TextView.class);
    target.courseDescTv = Utils.findRequiredViewAsType(source, R.id.fragment_demand_desc_course_desc_tv, "field 'courseDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.courseNameTv = null;
    target.peopleCountTv = null;
    target.teacherImg = null;
    target.teacherNameTv = null;
    target.courseCountTv = null;
    target.teacherDescTv = null;
    target.courseDescTv = null;

    this.target = null;
  }
}
