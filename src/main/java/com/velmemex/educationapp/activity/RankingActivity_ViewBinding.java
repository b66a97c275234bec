/*
 * Binds the ranking screen's ten views from a root view onto a RankingActivity and clears them
 * again. The constructor looks up each id in source and assigns it to the matching target field.
 * unbind sets every field to null and then drops the target, so the binding cannot be reused. No
 * click listeners are attached here, so unbind has none to remove.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.TitleView;

import org.kymjs.kjframe.widget.RoundImageView;

public class RankingActivity_ViewBinding<T extends RankingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RankingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is not in source, so the layout
    // must contain all of these ids.
    target.mainObservableScrollView = Utils.findRequiredViewAsType(source, R.id.activity_myself_scrollview, "field 'mainObservableScrollView'", MainObservableScrollView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_myselt_title, "field 'titleView'", TitleView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.activity_myself_img_pic, "field 'imgPic'", RoundImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtRanking = Utils.findRequiredViewAsType(source, R.id.activity_myself_txt_ranking, "field 'txtRanking'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.activity_myself_txt_num, "field 'txtNum'", TextView.class);
    target.txtAccuracy = Utils.findRequiredViewAsType(source, R.id.txt_accuracy, "field 'txtAccuracy'", TextView.class);
    target.activityMainMyslv = Utils.findRequiredViewAsType(source, R.id.activity_myself_recyView, "field 'activityMainMyslv'", MeasureRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainObservableScrollView = null;
    target.titleView = null;
    target.imgBg = null;
    target.imgPic = null;
    target.txtName = null;
    target.txtRanking = null;
    target.txtTime = null;
    target.txtNum = null;
    target.txtAccuracy = null;
    target.activityMainMyslv = null;

    // Dropping the reference ends this binding; the activity's fields are already null.
    this.target = null;
  }
}
