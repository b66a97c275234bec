/*
 * Binds the four views of FragmentCourseBrief when ButterKnife.bind runs. Each required view is
 * found by id in the source and cast to its target field, and the quoted field name is used in the
 * error if a view is missing or has the wrong type. unbind clears the same four fields, so the
 * fragment keeps no view references afterwards.
 */
package com.velmemex.educationapp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velmemex.educationapp.R;

import org.kymjs.kjframe.widget.RoundImageView;

public class FragmentCourseBrief$$ViewBinder<T extends FragmentCourseBrief> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.demand_frag_teacher_name_tv, "field 'teacherTv'");
    target.teacherTv = finder.castView(view, R.id.demand_frag_teacher_name_tv, "field 'teacherTv'");
    view = finder.findRequiredView(source, R.id.demand_frag_teacher_feature_tv, "field 'featurerTv'");
    target.featurerTv = finder.castView(view, R.id.demand_frag_teacher_feature_tv, "field 'featurerTv'");
    view = finder.findRequiredView(source, R.id.demand_frag_teacher_briefinfo_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.demand_frag_teacher_briefinfo_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.demand_imageView1, "field 'roundedImageView'");
    target.roundedImageView = finder.castView(view, R.id.demand_imageView1, "field 'roundedImageView'");
  }

  @Override public void unbind(T target) {
    target.teacherTv = null;
    target.featurerTv = null;
    target.contentTv = null;
    target.roundedImageView = null;
  }
}
