/*
 * Connects ExamPlanActivity's annotated fields to the views of its inflated layout through
 * ButterKnife. bind looks up each of the nine view ids in source and stores the cast view in the
 * matching field of target. unbind clears those same fields. The activity triggers this with
 * ButterKnife.bind(this), which must come after setContentView so that the ids exist.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import com.velmemex.educationapp.View.TopTitleLy;

public class ExamPlanActivity$$ViewBinder<T extends ExamPlanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView fails with an error naming the quoted field if
   * the id is absent from the layout. castView fails if the view does not match the field's type.
   * A layout change that drops or retypes one of these ids therefore breaks binding when the
   * screen starts.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'topTitleLy'");
    target.topTitleLy = finder.castView(view, R.id.title, "field 'topTitleLy'");
    view = finder.findRequiredView(source, R.id.activity_exam_plan_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_exam_plan_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.bottomRl, "field 'testRl'");
    target.testRl = finder.castView(view, R.id.bottomRl, "field 'testRl'");
    view = finder.findRequiredView(source, R.id.exam_plan_no_lv, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.exam_plan_no_lv, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.first_test_time, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.first_test_time, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.first_test_category, "field 'categoryName'");
    target.categoryName = finder.castView(view, R.id.first_test_category, "field 'categoryName'");
    view = finder.findRequiredView(source, R.id.first_test_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.first_test_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.exam_plan_info_ll, "field 'infoLl'");
    target.infoLl = finder.castView(view, R.id.exam_plan_info_ll, "field 'infoLl'");
    view = finder.findRequiredView(source, R.id.exam_plan_no_view, "field 'noInternetAndInfoView'");
    target.noInternetAndInfoView = finder.castView(view, R.id.exam_plan_no_view, "field 'noInternetAndInfoView'");
  }

  /**
   * Drops every reference set in bind, so the activity no longer holds these views once unbound.
   */
  @Override public void unbind(T target) {
    target.topTitleLy = null;
    target.listView = null;
    target.testRl = null;
    target.expandableListView = null;
    target.timeTv = null;
    target.categoryName = null;
    target.nameTv = null;
    target.infoLl = null;
    target.noInternetAndInfoView = null;
  }
}
