/*
 * Attaches the wrong-question screen's annotated fields to their views by ID in `source`. No click
 * handlers are set here, because the screen sets its own listener on the title bar. `unbind` nulls
 * each field, so the views must not be used after it runs.
 */
package com.velmemex.educationapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.TopTitleLy;
import zrc.widget.ZrcListView;

public class MistakeActivity$$ViewBinder<T extends MistakeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each ID here must match the one in the layout exactly as spelled, or the required lookup
    // fails as soon as the screen binds.
    view = finder.findRequiredView(source, R.id.acativity_mistake_layout_top, "field 'topTitleLy'");
    target.topTitleLy = finder.castView(view, R.id.acativity_mistake_layout_top, "field 'topTitleLy'");
    view = finder.findRequiredView(source, R.id.activity_mistake_layout_title_tv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.activity_mistake_layout_title_tv, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.activity_mistake_layout_num_tv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.activity_mistake_layout_num_tv, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.activity_mistake_layout_all_img, "field 'allImg'");
    target.allImg = finder.castView(view, R.id.activity_mistake_layout_all_img, "field 'allImg'");
    view = finder.findRequiredView(source, R.id.mistake_ll, "field 'mistakeLl'");
    target.mistakeLl = finder.castView(view, R.id.mistake_ll, "field 'mistakeLl'");
    // `typeLv` is cast to `ZrcListView`, so the layout view with this ID must be that type or a
    // subclass of it.
    view = finder.findRequiredView(source, R.id.activity_mistake_layout_lv, "field 'typeLv'");
    target.typeLv = finder.castView(view, R.id.activity_mistake_layout_lv, "field 'typeLv'");
    // `includeLl` and `deTv` hold the placeholder shown when there is no list or no network.
    // `deTv` gets its empty-list text in the activity.
    view = finder.findRequiredView(source, R.id.mistake_include, "field 'includeLl'");
    target.includeLl = finder.castView(view, R.id.mistake_include, "field 'includeLl'");
    view = finder.findRequiredView(source, R.id.no_layout_tv1, "field 'deTv'");
    target.deTv = finder.castView(view, R.id.no_layout_tv1, "field 'deTv'");
  }

  /**
   * Fields are cleared in the same order they were bound; every field set in `bind` is nulled
   * here.
   */
  @Override public void unbind(T target) {
    target.topTitleLy = null;
    target.descTv = null;
    target.numTv = null;
    target.allImg = null;
    target.mistakeLl = null;
    target.typeLv = null;
    target.includeLl = null;
    target.deTv = null;
  }
}
