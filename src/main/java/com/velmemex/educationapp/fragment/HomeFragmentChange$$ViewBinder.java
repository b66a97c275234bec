/*
 * Connects HomeFragmentChange to its inflated layout. bind looks up each annotated view by its id,
 * casts it to the field's type and assigns it, and wires two layouts to the fragment's btnClick;
 * unbind clears the same fields again. bind runs through ButterKnife.bind in the fragment's
 * onCreateView, so the fragment's view fields are usable only after that call.
 */
package com.velmemex.educationapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.View.ChildViewPager;
import com.velmemex.educationapp.View.MyGridView;
import com.velmemex.educationapp.View.NoInternetAndInfoView;
import zrc.widget.ZrcListView;

public class HomeFragmentChange$$ViewBinder<T extends com.velmemex.educationapp.fragment.HomeFragmentChange> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id fails at once with an error that quotes the
   * description string naming the field. castView then fails in the same way if the view found has
   * a different type than the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_sv, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.all_sv, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.home_fragment_change_layout_vp, "field 'childViewPager'");
    target.childViewPager = finder.castView(view, R.id.home_fragment_change_layout_vp, "field 'childViewPager'");
    view = finder.findRequiredView(source, R.id.image1, "field 'pointImage1'");
    target.pointImage1 = finder.castView(view, R.id.image1, "field 'pointImage1'");
    view = finder.findRequiredView(source, R.id.image2, "field 'pointImage2'");
    target.pointImage2 = finder.castView(view, R.id.image2, "field 'pointImage2'");
    view = finder.findRequiredView(source, R.id.image3, "field 'pointImage3'");
    target.pointImage3 = finder.castView(view, R.id.image3, "field 'pointImage3'");
    view = finder.findRequiredView(source, R.id.home_fragment_change_layout_live_lv, "field 'liveLv'");
    target.liveLv = finder.castView(view, R.id.home_fragment_change_layout_live_lv, "field 'liveLv'");
    view = finder.findRequiredView(source, R.id.live_video_ll, "field 'livevLl'");
    target.livevLl = finder.castView(view, R.id.live_video_ll, "field 'livevLl'");
    view = finder.findRequiredView(source, R.id.home_fragment_change_layout_hot_gv, "field 'hotGv'");
    target.hotGv = finder.castView(view, R.id.home_fragment_change_layout_hot_gv, "field 'hotGv'");
    view = finder.findRequiredView(source, R.id.homefrag_hot_no_internet_and_info_view, "field 'hotNoInternetView'");
    target.hotNoInternetView = finder.castView(view, R.id.homefrag_hot_no_internet_and_info_view, "field 'hotNoInternetView'");
    view = finder.findRequiredView(source, R.id.home_fragment_change_layout_select_ll, "field 'selectLl' and method 'btnClick'");
    target.selectLl = finder.castView(view, R.id.home_fragment_change_layout_select_ll, "field 'selectLl'");
    // The select layout and the live layout each get a debounced listener that forwards the
    // clicked view to btnClick, where the view's id decides the action. A rapid second tap is
    // dropped.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.home_fragment_change_layout_live_ll, "field 'liveLl' and method 'btnClick'");
    target.liveLl = finder.castView(view, R.id.home_fragment_change_layout_live_ll, "field 'liveLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hot_no_ll, "field 'hotNotLl'");
    target.hotNotLl = finder.castView(view, R.id.hot_no_ll, "field 'hotNotLl'");
    view = finder.findRequiredView(source, R.id.home_fragment_change_layout_live_all_ll, "field 'liveAllLl'");
    target.liveAllLl = finder.castView(view, R.id.home_fragment_change_layout_live_all_ll, "field 'liveAllLl'");
  }

  /**
   * Nulls every field assigned in bind, releasing the references to the old view hierarchy; the
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.childViewPager = null;
    target.pointImage1 = null;
    target.pointImage2 = null;
    target.pointImage3 = null;
    target.liveLv = null;
    target.livevLl = null;
    target.hotGv = null;
    target.hotNoInternetView = null;
    target.selectLl = null;
    target.liveLl = null;
    target.hotNotLl = null;
    target.liveAllLl = null;
  }
}
