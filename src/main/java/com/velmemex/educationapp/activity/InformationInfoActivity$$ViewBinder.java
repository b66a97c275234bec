/*
 * Looks up each of InformationInfoActivity's eleven annotated view fields in the given source by
 * resource id, casts it and assigns it, then clears every one of them in unbind. No click
 * listeners are attached here, so the button bound below responds only to listeners the activity
 * sets itself.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;

public class InformationInfoActivity$$ViewBinder<T extends InformationInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.info_include, "field 'backImg'");
    // castView returns the type the target field declares, so R.id.info_include must be a
    // TopTitleLy in the layout even though the field is named backImg.
    target.backImg = finder.castView(view, R.id.info_include, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.info_scroll, "field 'infoScoll'");
    target.infoScoll = finder.castView(view, R.id.info_scroll, "field 'infoScoll'");
    view = finder.findRequiredView(source, R.id.information_xiangqing_title_tv, "field 'infoTitleTv'");
    target.infoTitleTv = finder.castView(view, R.id.information_xiangqing_title_tv, "field 'infoTitleTv'");
    view = finder.findRequiredView(source, R.id.information_xiangqing_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.information_xiangqing_time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.information_xiangqing_from_tv, "field 'fromTv'");
    target.fromTv = finder.castView(view, R.id.information_xiangqing_from_tv, "field 'fromTv'");
    view = finder.findRequiredView(source, R.id.information_xiangqing_img, "field 'tupianImg'");
    target.tupianImg = finder.castView(view, R.id.information_xiangqing_img, "field 'tupianImg'");
    view = finder.findRequiredView(source, R.id.information_xiangqing_content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.information_xiangqing_content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.no_layout, "field 'noLayout'");
    // The no_layout views are required as well, so the layout must include this placeholder even
    // when the device is online.
    target.noLayout = finder.castView(view, R.id.no_layout, "field 'noLayout'");
    view = finder.findRequiredView(source, R.id.no_layout_select_btn, "field 'noInternetBtn'");
    target.noInternetBtn = finder.castView(view, R.id.no_layout_select_btn, "field 'noInternetBtn'");
    view = finder.findRequiredView(source, R.id.no_layout_tv, "field 'noInternetTv'");
    target.noInternetTv = finder.castView(view, R.id.no_layout_tv, "field 'noInternetTv'");
    view = finder.findRequiredView(source, R.id.no_layout_tv1, "field 'noInternetTv1'");
    target.noInternetTv1 = finder.castView(view, R.id.no_layout_tv1, "field 'noInternetTv1'");
  }

  /**
   * Every field assigned in bind is nulled here. Adding a field to one method without the other
   * would leave a view reference behind.
   */
  @Override public void unbind(T target) {
    target.backImg = null;
    target.infoScoll = null;
    target.infoTitleTv = null;
    target.timeTv = null;
    target.fromTv = null;
    target.tupianImg = null;
    target.contentTv = null;
    target.noLayout = null;
    target.noInternetBtn = null;
    target.noInternetTv = null;
    target.noInternetTv1 = null;
  }
}
