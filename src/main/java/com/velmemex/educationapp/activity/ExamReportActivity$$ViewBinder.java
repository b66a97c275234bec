/*
 * Wires ExamReportActivity's six annotated fields to the views of the inflated layout and releases
 * them again. bind looks up each view in source by id and casts it to the field's declared type,
 * and unbind clears the same fields.
 */
package com.velmemex.educationapp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velmemex.educationapp.R;

public class ExamReportActivity$$ViewBinder<T extends com.velmemex.educationapp.activity.ExamReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if source lacks the id and names the field in its message,
   * so a layout missing any of these ids fails at bind time rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.exam_report_activity_top, "field 'topTitleLy'");
    target.topTitleLy = finder.castView(view, R.id.exam_report_activity_top, "field 'topTitleLy'");
    view = finder.findRequiredView(source, R.id.activity_exam_report_rate_tv, "field 'rateTv'");
    target.rateTv = finder.castView(view, R.id.activity_exam_report_rate_tv, "field 'rateTv'");
    view = finder.findRequiredView(source, R.id.activity_exam_report_desc_tv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.activity_exam_report_desc_tv, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.activity_exam_report_danxuan_gv, "field 'radioGv'");
    target.radioGv = finder.castView(view, R.id.activity_exam_report_danxuan_gv, "field 'radioGv'");
    view = finder.findRequiredView(source, R.id.activity_exam_report_duoxuan_gv, "field 'multipleGv'");
    target.multipleGv = finder.castView(view, R.id.activity_exam_report_duoxuan_gv, "field 'multipleGv'");
    view = finder.findRequiredView(source, R.id.activity_exam_report_puanduan_gv, "field 'decideGv'");
    target.decideGv = finder.castView(view, R.id.activity_exam_report_puanduan_gv, "field 'decideGv'");
  }

  /**
   * Nulls every field that bind set, so the target keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.topTitleLy = null;
    target.rateTv = null;
    target.descTv = null;
    target.radioGv = null;
    target.multipleGv = null;
    target.decideGv = null;
  }
}
