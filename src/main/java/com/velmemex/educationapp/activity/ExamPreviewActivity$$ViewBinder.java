/*
 * Connects ExamPreviewActivity's title bar, three question grids and submit button to its layout
 * through ButterKnife, and clears them again on unbind. The activity triggers this with
 * ButterKnife.bind(this) after setContentView.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;

public class ExamPreviewActivity$$ViewBinder<T extends ExamPreviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field description if the id is missing from the layout. Each
   * cast fails if the view's type differs from the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.preview_top, "field 'topTitleLy'");
    target.topTitleLy = finder.castView(view, R.id.preview_top, "field 'topTitleLy'");
    view = finder.findRequiredView(source, R.id.activity_exam_preview_danxuan_gv, "field 'danxuanGv'");
    target.danxuanGv = finder.castView(view, R.id.activity_exam_preview_danxuan_gv, "field 'danxuanGv'");
    view = finder.findRequiredView(source, R.id.activity_exam_preview_duoxuan_gv, "field 'duoxuanGv'");
    target.duoxuanGv = finder.castView(view, R.id.activity_exam_preview_duoxuan_gv, "field 'duoxuanGv'");
    view = finder.findRequiredView(source, R.id.activity_exam_preview_puanduan_gv, "field 'puanduanGv'");
    target.puanduanGv = finder.castView(view, R.id.activity_exam_preview_puanduan_gv, "field 'puanduanGv'");
    view = finder.findRequiredView(source, R.id.activity_exam_preview_submit_btn, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.activity_exam_preview_submit_btn, "field 'submitBtn'");
  }

  /**
   * Releases all five view references held by the target.
   */
  @Override public void unbind(T target) {
    target.topTitleLy = null;
    target.danxuanGv = null;
    target.duoxuanGv = null;
    target.puanduanGv = null;
    target.submitBtn = null;
  }
}
