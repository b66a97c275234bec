/*
 * Binds FragmentTeacher's name, feature, introduction and avatar views by id, each required in the
 * layout, and unbind sets the same four fields back to null.
 */
package com.velmemex.educationapp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velmemex.educationapp.R;

public class FragmentTeacher$$ViewBinder<T extends FragmentTeacher> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.frag_teacher_name_tv, "field 'teacherTv'");
    target.teacherTv = finder.castView(view, R.id.frag_teacher_name_tv, "field 'teacherTv'");
    view = finder.findRequiredView(source, R.id.frag_teacher_feature_tv, "field 'featureTv'");
    target.featureTv = finder.castView(view, R.id.frag_teacher_feature_tv, "field 'featureTv'");
    view = finder.findRequiredView(source, R.id.frag_teacher_briefinfo_tv, "field 'infoTv'");
    target.infoTv = finder.castView(view, R.id.frag_teacher_briefinfo_tv, "field 'infoTv'");
    view = finder.findRequiredView(source, R.id.teacher_imageView1, "field 'roundImageView'");
    target.roundImageView = finder.castView(view, R.id.teacher_imageView1, "field 'roundImageView'");
  }

  /**
   * No click handlers are registered in bind, so clearing the fields is all unbind has to undo.
   */
  @Override public void unbind(T target) {
    target.teacherTv = null;
    target.featureTv = null;
    target.infoTv = null;
    target.roundImageView = null;
  }
}
