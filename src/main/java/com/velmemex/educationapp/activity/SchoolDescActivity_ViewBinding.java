/*
 * Looks up each view that SchoolDescActivity needs from a given root view, casts it to its
 * declared type and stores it in the activity's fields. It also routes taps on the submit button
 * to the activity's btnClick through a debouncing listener. The constructor does all of the
 * binding at once, so the activity's fields can be used only after it has run. unbind later nulls
 * those fields, detaches the click listener and drops the target, and it may run only once per
 * instance.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.TitleView;

import org.kymjs.kjframe.widget.RoundImageView;

public class SchoolDescActivity_ViewBinding<T extends SchoolDescActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * The submit button is kept here so that unbind can remove the click listener the constructor
   * attached to it.
   */
  private View view2131230951;

  @UiThread
  public SchoolDescActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Every lookup is "required": the quoted text names the field, and the method if there is one,
    // in the error raised when the id is missing from source or the view has another type. The
    // layout must therefore contain every id used below.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_school_desc_titleview, "field 'titleView'", TitleView.class);
    View view;
    // The submit button is fetched once as a plain View and then cast, because the same view backs
    // both the submitBtn field and the click listener.
    view = Utils.findRequiredView(source, R.id.activity_school_desc_submit_btn, "field 'submitBtn' and method 'btnClick'");
    target.submitBtn = Utils.castView(view, R.id.activity_school_desc_submit_btn, "field 'submitBtn'", Button.class);
    view2131230951 = view;
    // DebouncingOnClickListener lets rapid repeated taps reach btnClick once instead of several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.activity_school_desc_scrollview, "field 'myScrollView'", MainObservableScrollView.class);
    target.schoolImg1 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_img1, "field 'schoolImg1'", ImageView.class);
    target.schoolImg = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_img, "field 'schoolImg'", ImageView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.activity_school_desc_logo_img, "field 'logoImg'", RoundImageView.class);
    target.schoolNameTv = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_name_tv, "field 'schoolNameTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_count_tv, "field 'countTv'", TextView.class);
    target.schoolDescTv = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_desc_tv, "field 'schoolDescTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_address_tv, "field 'addressTv'", TextView.class);
    // The five industry rows and the five name labels are bound as numbered pairs, 1 to 5.
    target.industryLl1 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_ll1, "field 'industryLl1'", LinearLayout.class);
    target.industryLl2 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_ll2, "field 'industryLl2'", LinearLayout.class);
    target.industryLl3 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_ll3, "field 'industryLl3'", LinearLayout.class);
    target.industryLl4 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_ll4, "field 'industryLl4'", LinearLayout.class);
    target.industryLl5 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_ll5, "field 'industryLl5'", LinearLayout.class);
    target.industryName1 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_name1, "field 'industryName1'", TextView.class);
    target.industryName2 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_name2, "field 'industryName2'", TextView.class);
    target.industryName3 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_name3, "field 'industryName3'", TextView.class);
    target.industryName4 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_name4, "field 'industryName4'", TextView.class);
    target.industryName5 = Utils.findRequiredViewAsType(source, R.id.activity_schoole_desc_industry_name5, "field 'industryName5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so the null check can reject a second call before any
    // field is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field means the activity holds none of these views after unbind.
    target.titleView = null;
    target.submitBtn = null;
    target.myScrollView = null;
    target.schoolImg1 = null;
    target.schoolImg = null;
    target.logoImg = null;
    target.schoolNameTv = null;
    target.countTv = null;
    target.schoolDescTv = null;
    target.addressTv = null;
    target.industryLl1 = null;
    target.industryLl2 = null;
    target.industryLl3 = null;
    target.industryLl4 = null;
    target.industryLl5 = null;
    target.industryName1 = null;
    target.industryName2 = null;
    target.industryName3 = null;
    target.industryName4 = null;
    target.industryName5 = null;

    // The listener is removed before the reference is dropped; otherwise the button would keep a
    // listener that still refers to target.
    view2131230951.setOnClickListener(null);
    view2131230951 = null;

    // Clearing target last marks the binding as finished, so a later unbind call throws.
    this.target = null;
  }
}
