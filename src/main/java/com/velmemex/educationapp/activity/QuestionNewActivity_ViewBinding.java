/*
 * Copies 17 views from an inflated layout into the package-visible fields of a QuestionNewActivity
 * (or subclass), and later clears them. The constructor looks up each view by id and casts it to
 * the field's type, so the layout must contain every listed id with a matching view class. unbind
 * nulls the same fields and drops the target, so each binding can be released only once.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MViewPager;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

public class QuestionNewActivity_ViewBinding<T extends QuestionNewActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled; it becomes null after unbind, and that null is the
   * "already cleared" marker.
   */
  protected T target;

  @UiThread
  public QuestionNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_question_titleview, "field 'titleView'", TitleView.class);
    target.infoRl = Utils.findRequiredViewAsType(source, R.id.activity_question_info_rl, "field 'infoRl'", RelativeLayout.class);
    target.noInfoView = Utils.findRequiredViewAsType(source, R.id.activity_question_noinfoview, "field 'noInfoView'", NoInfoView.class);
    target.questionTypeTv = Utils.findRequiredViewAsType(source, R.id.activity_question_choose_tv, "field 'questionTypeTv'", TextView.class);
    target.questionNumRl = Utils.findRequiredViewAsType(source, R.id.activity_question_num_rl, "field 'questionNumRl'", RelativeLayout.class);
    target.nowNumTv = Utils.findRequiredViewAsType(source, R.id.activity_question_nownum_tv, "field 'nowNumTv'", TextView.class);
    target.allNumTv = Utils.findRequiredViewAsType(source, R.id.activity_question_allnum_tv, "field 'allNumTv'", TextView.class);
    target.viewPagerRl = Utils.findRequiredViewAsType(source, R.id.activity_question_question_vp_rl, "field 'viewPagerRl'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_question_vp, "field 'viewPager'", MViewPager.class);
    target.collectionLl = Utils.findRequiredViewAsType(source, R.id.activity_question_collection_ll, "field 'collectionLl'", LinearLayout.class);
    target.collectionImg = Utils.findRequiredViewAsType(source, R.id.activity_question_collection_img, "field 'collectionImg'", ImageView.class);
    target.collectionTv = Utils.findRequiredViewAsType(source, R.id.activity_question_collection_tv, "field 'collectionTv'", TextView.class);
    target.answerSheetLl = Utils.findRequiredViewAsType(source, R.id.activity_question_answer_sheet_ll, "field 'answerSheetLl'", LinearLayout.class);
    target.answerSheetImg = Utils.findRequiredViewAsType(source, R.id.activity_question_answer_sheet_img, "field 'answerSheetImg'", ImageView.class);
    target.answerSheetTv = Utils.findRequiredViewAsType(source, R.id.activity_question_answer_sheet_tv, "field 'answerSheetTv'", TextView.class);
    // The field delectLl is filled from the id activity_question_mistake_click_ll, so searching by
    // field name will not find this id.
    target.delectLl = Utils.findRequiredViewAsType(source, R.id.activity_question_mistake_click_ll, "field 'delectLl'", LinearLayout.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.activity_question_bottom_ll, "field 'bottomLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.infoRl = null;
    target.noInfoView = null;
    target.questionTypeTv = null;
    target.questionNumRl = null;
    target.nowNumTv = null;
    target.allNumTv = null;
    target.viewPagerRl = null;
    target.viewPager = null;
    target.collectionLl = null;
    target.collectionImg = null;
    target.collectionTv = null;
    target.answerSheetLl = null;
    target.answerSheetImg = null;
    target.answerSheetTv = null;
    target.delectLl = null;
    target.bottomLl = null;

    // Dropping the target is what makes the guard above fire on a repeated unbind.
    this.target = null;
  }
}
